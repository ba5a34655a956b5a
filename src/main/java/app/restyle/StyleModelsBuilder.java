/*
 * Model-building block run against an Epoxy controller. For each non-null effect it builds one
 * style cell with the effect's id, thumbnail url, name, a selected flag and a click listener, then
 * adds the cell to the controller. Null thumbnail urls and names become empty strings. The stored
 * effects list, selected id and activity are shared by every model the block builds.
 */
package app.restyle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

import yk.StyleModel;

public final class StyleModelsBuilder extends Lambda implements Function1 {
    public final List<Effect> effects;
    public final String selectedStyleId;
    public final RestyleActivity activity;

    public StyleModelsBuilder(List<Effect> list, String str, RestyleActivity restyleActivity) {
        super(1);
        this.effects = list;
        this.selectedStyleId = str;
        this.activity = restyleActivity;
    }

    @Override
    public Object invoke(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        Intrinsics.checkNotNullParameter(controller, "$this$withModels");
        // Null effects are skipped here, which is why StyleClickListener indexes the filtered list
        // as well.
        Iterator it = CollectionsKt.filterNotNull(this.effects).iterator();
        while (it.hasNext()) {
            Effect effect = (Effect) it.next();
            StyleModel styleModel = new StyleModel();
            styleModel.id(effect.getStyleId());
            String thumbnailUrl = effect.getThumbnailUrl();
            if (thumbnailUrl == null) {
                thumbnailUrl = "";
            }
            // mutate is called before each field write, as the model requires for changes.
            styleModel.mutate();
            styleModel.thumbnailUrl = thumbnailUrl;
            String name = effect.getName();
            if (name == null) {
                name = "";
            }
            styleModel.mutate();
            styleModel.name = name;
            String styleId = effect.getStyleId();
            String selectedStyleId = this.selectedStyleId;
            styleModel.mutate();
            // areEqual treats two nulls as equal. So with no selected id, every effect that lacks
            // a style id is marked selected; with selected id "a", only effects whose id is "a"
            // are marked.
            styleModel.selected = Intrinsics.areEqual(styleId, selectedStyleId);
            // Each model gets its own listener, built over the unfiltered list.
            WrappedEpoxyModelClickListener clickListener = new WrappedEpoxyModelClickListener(new StyleClickListener(this.effects, this.activity));
            styleModel.mutate();
            styleModel.onClick = clickListener;
            // The model is added through addTo, then checked by validateAdd.
            styleModel.addTo(controller);
            styleModel.validateAdd(controller);
        }
        return Unit.INSTANCE;
    }
}
