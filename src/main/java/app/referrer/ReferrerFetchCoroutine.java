package app.referrer;

import com.android.installreferrer.api.InstallReferrerClient;

import functions.Function2;

import ixvelio.app.remove.IxveLioApplication;

import core.Unit;

import continuations.Continuation;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

import results.ResultKt;

import intrinsics.Intrinsics;

@DebugMetadata(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class ReferrerFetchCoroutine extends SuspendLambda implements Function2 {
    public final IxveLioApplication application;

    public ReferrerFetchCoroutine(IxveLioApplication ixveLioApplication, Continuation<? super ReferrerFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.application = ixveLioApplication;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // Runs on a fresh instance bound to the given continuation, so this instance stays
        // reusable as a factory.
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
        ResultKt.throwOnFailure(obj);
        IxveLioApplication ixveLioApplication = this.application;
        InstallReferrerClient installReferrerClient = ixveLioApplication.referrerClient;
        // The client must be assigned on the application before this runs; otherwise the lateinit
        // check below throws.
        if (installReferrerClient != null) {
            // Returns at once; the connection result arrives asynchronously through the listener.
            installReferrerClient.startConnection(new ReferrerStateListener(ixveLioApplication));
            return Unit.INSTANCE;
        }
        Intrinsics.p("referrerClient");
        throw null;
    }
}
