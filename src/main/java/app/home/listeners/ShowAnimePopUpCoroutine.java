/*
 * Coroutine body that shows the anime announcement dialog through the home activity's fragment
 * manager. create copies the captured dialog and activity into a fresh instance for each start,
 * and invoke builds one of those and runs its body straight away. The body has no suspension
 * points, so it finishes in a single step.
 */
package app.home.listeners;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remove.dialog.AnimeAnnouncementDialog;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.home.HomeActivity;

@DebugMetadata(
        c = "ixvelio.app.remove.screen.home.HomeActivity$showAnimePopUp$3",
        f = "HomeActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowAnimePopUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimeAnnouncementDialog dialog;

    public final HomeActivity activity;

    public ShowAnimePopUpCoroutine(AnimeAnnouncementDialog dialog, HomeActivity activity, Continuation<? super ShowAnimePopUpCoroutine> completion) {
        super(2, (Continuation)completion);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any UI work is done.
        ResultKt.throwOnFailure(result);
        // A null tag means the dialog is added with no tag that could be used to look it up later.
        this.dialog.show(this.activity.getSupportFragmentManager(), null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowAnimePopUpCoroutine(this.dialog, this.activity, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Calls invokeSuspend directly with Unit as the resume value instead of going through a
        // dispatcher.
        return ((ShowAnimePopUpCoroutine) (Continuation) this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
