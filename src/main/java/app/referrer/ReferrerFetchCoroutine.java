/*
 * Runs a coroutine body that starts the application's install-referrer connection and registers a
 * ReferrerStateListener, which receives the outcome later through the client's callback. The body
 * returns Unit right after starting. create makes a new instance bound to a given continuation,
 * and invoke builds one and runs its body directly, since the body has no suspension point. The
 * application's installReferrerClient must be set before this runs.
 */
package app.referrer;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class ReferrerFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IxveLioApplication application;

    public ReferrerFetchCoroutine(IxveLioApplication ixveLioApplication, Continuation<? super ReferrerFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.application = ixveLioApplication;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ReferrerFetchCoroutine coroutine = new ReferrerFetchCoroutine(this.application, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReferrerFetchCoroutine(this.application, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before any work.
        ResultKt.throwOnFailure(obj);
        IxveLioApplication ixveLioApplication = this.application;
        InstallReferrerClient installReferrerClient = ixveLioApplication.installReferrerClient;
        if (installReferrerClient != null) {
            installReferrerClient.startConnection(new ReferrerStateListener(ixveLioApplication));
            return Unit.INSTANCE;
        }
        // An unset client raises UninitializedPropertyAccessException naming referrerClient; the
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
        throw null;
    }
}
