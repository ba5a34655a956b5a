package app.restyle;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import fa.q0_2;

import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

import yk.StyleModel;

/**
 * Builds one StyleModel per effect each time the controller rebuilds its models.
 */
public final class StyleModelsBuilder extends gh.j_2 implements fh.l_2 {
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
    public Object c(Object obj) {
        EpoxyController controller = (EpoxyController) obj;
        q0_2.g(controller, "$this$withModels");
        // The same list is passed to each click listener, so indices match model order.
        Iterator it = vg.m_2.u(this.effects).iterator();
        while (it.hasNext()) {
            Effect effect = (Effect) it.next();
            StyleModel styleModel = new StyleModel();
            // The model id is the style id; duplicate or null ids can clash inside the controller.
            styleModel.id(effect.getStyleId());
            String thumbnailUrl = effect.getThumbnailUrl();
            if (thumbnailUrl == null) {
                thumbnailUrl = "";
            }
            // onMutation is called before each field write, as the model requires for changes.
            styleModel.onMutation();
            styleModel.thumbnailUrl = thumbnailUrl;
            String name = effect.getName();
            if (name == null) {
                name = "";
            }
            styleModel.onMutation();
            styleModel.name = name;
            String styleId = effect.getStyleId();
            String selectedStyleId = this.selectedStyleId;
            styleModel.onMutation();
            // Only an effect whose id equals selectedStyleId is marked selected; a null selection
            // marks only null-id effects.
            styleModel.selected = q0_2.b(styleId, selectedStyleId);
            WrappedEpoxyModelClickListener clickListener = new WrappedEpoxyModelClickListener(new StyleClickListener(this.effects, this.activity));
            styleModel.onMutation();
            styleModel.onClick = clickListener;
            // The model is added through addInternal, then checked by addWithDebugValidation.
            controller.addInternal(styleModel);
            styleModel.addWithDebugValidation(controller);
        }
        return ug.m_2.a;
    }
}
