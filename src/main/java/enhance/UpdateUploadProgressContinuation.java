package enhance;

import fh.p_2;

import gh.t_2;

import qh.c0_2;

import state.PurchaseState;

import ug.m_2;

@zg.e_2(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUploadProgressContinuation extends zg.h_2 implements p_2 {
    public final t_2 progress;
    public final EnhanceImageViewModel viewModel;

    public UpdateUploadProgressContinuation(EnhanceImageViewModel enhanceImageViewModel, t_2 progress, xg.d_2<? super UpdateUploadProgressContinuation> continuation) {
        super(2, (xg.d_2) continuation);
        this.viewModel = enhanceImageViewModel;
        this.progress = progress;
    }

    @Override
    public Object q(Object obj, Object obj2) {
        // Each call builds a fresh instance with the same view model and progress before running.
        return ((UpdateUploadProgressContinuation) t((c0_2) obj, (xg.d_2) obj2)).v(m_2.a);
    }

    @Override
    public final xg.d_2<m_2> t(Object obj, xg.d_2<?> continuation) {
        return (xg.d_2<m_2>) (xg.d_2) new UpdateUploadProgressContinuation(this.viewModel, this.progress, (xg.d_2) continuation);
    }

    @Override
    public final Object v(Object obj) {
        v5.a_2.n(obj);
        // Reads the progress value when this block runs, not when it was created, so a later
        // update to D is the one posted.
        this.viewModel.uploadProgressState.m(new PurchaseState.UploadProgress(this.progress.D));
        return m_2.a;
    }
}
