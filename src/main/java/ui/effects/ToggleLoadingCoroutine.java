/*
 * Suspend block that shows or dismisses the activity's loading dialog, as chosen by the show flag
 * captured at construction. A launcher calls create or invoke to get a fresh copy bound to a
 * continuation. invokeSuspend then runs the body once without suspending.
 */
package ui.effects;

import app.dialogs.BaseActivity;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity$toggleLoading$1", f = "EffectSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class ToggleLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean show;
    public final EffectSelectionActivity activity;

    public ToggleLoadingCoroutine(boolean state, EffectSelectionActivity activity, Continuation<? super ToggleLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.show = state;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Ignores the first argument and runs a new copy straight away, so each call starts from a
        // clean state.
        return new ToggleLoadingCoroutine(this.show, this.activity, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToggleLoadingCoroutine(this.show, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure passed in before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        // true opens the dialog and false dismisses it; this code does not filter out repeated
        // calls with the same value.
        if (this.show) {
            // The loading dialog's default title is empty.
            this.activity.showLoadingDialog("");
        } else {
            this.activity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
