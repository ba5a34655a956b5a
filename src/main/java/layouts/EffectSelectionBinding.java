package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;

/** View binding of res/layout/effect_selection_tutorial.xml. */
public final class EffectSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrow;
    public final Button btnTutorialAction;
    public final View categories;
    public final View dummySecondSelectionItem;
    public final AnimeEffectItemView effectItem;
    public final View header;
    public final FrameLayout itemView;
    public final TextView message;

    public EffectSelectionBinding(ConstraintLayout root, ImageView arrow, Button btnTutorialAction, View categories, View dummySecondSelectionItem, AnimeEffectItemView effectItem, View header, FrameLayout itemView, TextView message) {
        this.root = root;
        this.arrow = arrow;
        this.btnTutorialAction = btnTutorialAction;
        this.categories = categories;
        this.dummySecondSelectionItem = dummySecondSelectionItem;
        this.effectItem = effectItem;
        this.header = header;
        this.itemView = itemView;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EffectSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EffectSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so bind gets the layout's own root and not the
        // parent; the view is added by hand below when asked.
        View view = inflater.inflate(R.layout.effect_selection_tutorial, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * rootView must be this layout's ConstraintLayout root and hold every listed id, else bind
     * throws.
     */
    public static EffectSelectionBinding bind(View rootView) {
        ImageView arrow = find(rootView, R.id.arrow);
        Button btnTutorialAction = find(rootView, R.id.btnTutorialAction);
        View categories = find(rootView, R.id.categories);
        View dummySecondSelectionItem = find(rootView, R.id.dummy_second_selection_item);
        // A view of another type under an id fails with ClassCastException at its assignment,
        // since the cast in find is unchecked.
        AnimeEffectItemView effectItem = find(rootView, R.id.effect_item);
        View header = find(rootView, R.id.header);
        FrameLayout itemView = find(rootView, R.id.item_view);
        TextView message = find(rootView, R.id.message);
        return new EffectSelectionBinding((ConstraintLayout) rootView, arrow, btnTutorialAction, categories, dummySecondSelectionItem, effectItem, header, itemView, message);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Names the id in package:type/entry form, as "<package>:id/arrow".
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
