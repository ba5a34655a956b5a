package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/fragment_effects.xml. */
public final class FragmentEffectsBinding implements ViewBinding {
    /**
     * root and recyclerView are the same object, because the layout's top view is itself the list.
     */
    public final EpoxyRecyclerView root;
    public final EpoxyRecyclerView recyclerView;

    public FragmentEffectsBinding(EpoxyRecyclerView root, EpoxyRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public EpoxyRecyclerView getRoot() {
        return root;
    }

    public static FragmentEffectsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEffectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_effects, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentEffectsBinding bind(View rootView) {
        // There are no child lookups, so this bind never throws the missing-view error. A root of
        // another type fails here with ClassCastException.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;
        return new FragmentEffectsBinding(recyclerView, recyclerView);
    }

}
