package bk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of res/layout/detected_object_layout.xml (DetectedObjectsView). */
public final class DetectedObjectsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnOther;
    public final Button btnPeople;
    public final ImageView imgClose;
    public final RecyclerView rcvObjects;
    public final TextView tvDetectedObject;
    public final ConstraintLayout vDetectedObjects;
    public final LinearLayout vNoObjects;

    public DetectedObjectsBinding(ConstraintLayout root, Button btnOther, Button btnPeople, ImageView imgClose,
            RecyclerView rcvObjects, TextView tvDetectedObject, ConstraintLayout vDetectedObjects,
            LinearLayout vNoObjects) {
        this.root = root;
        this.btnOther = btnOther;
        this.btnPeople = btnPeople;
        this.imgClose = imgClose;
        this.rcvObjects = rcvObjects;
        this.tvDetectedObject = tvDetectedObject;
        this.vDetectedObjects = vDetectedObjects;
        this.vNoObjects = vNoObjects;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parentless overload exists; pass a null parent only with attachToParent false, since true
     * calls addView on it.
     */
    public static DetectedObjectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detected_object_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Java evaluates arguments left to right, so finds run from btnOther to vNoObjects and the
     * first missing one throws. Each find's type comes from the constructor parameter it fills.
     */
    public static DetectedObjectsBinding bind(View rootView) {
        return new DetectedObjectsBinding((ConstraintLayout) rootView, find(rootView, R.id.btnOther),
                find(rootView, R.id.btnPeople), find(rootView, R.id.imgClose), find(rootView, R.id.rcvObjects),
                find(rootView, R.id.tvDetectedObject), find(rootView, R.id.vDetectedObjects),
                find(rootView, R.id.vNoObjects));
    }

    /**
     * A view with the right id but another type fails with ClassCastException at the argument, not
     * with this message.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
