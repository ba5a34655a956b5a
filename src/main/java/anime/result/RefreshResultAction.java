/*
 * Wraps a zero-argument callback that asks the activity's view model to refresh the result, then
 * returns Unit.
 */
package anime.result;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;

public final class RefreshResultAction extends Lambda implements Function0 {
    public final AnimeResultActivity $this_handleClick;

    public RefreshResultAction(AnimeResultActivity animeResultActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$this_handleClick = animeResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AnimeResultViewModel viewModel;
        viewModel = this.$this_handleClick.getViewModel();
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
