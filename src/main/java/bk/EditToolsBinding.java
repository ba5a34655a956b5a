package bk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.R;

/** View binding of res/layout/edit_tools_layout.xml (EditToolsView). */
public final class EditToolsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton btnEraser;
    public final ImageButton btnHand;
    public final AppCompatImageView imgAIDetect;
    public final ImageView imgBrush;
    public final ImageView imgDetectedObject;
    public final ImageView ivSelectObjects;
    public final Slider slider;
    public final TextView tvAutoAI;
    public final TextView tvBrush;
    public final TextView tvDetectedObject;
    public final TextView tvDetectedObjectCount;
    public final LinearLayout vBrush;
    public final LinearLayout vDetectAI;
    public final ConstraintLayout vDetectedObjects;
    public final ConstraintLayout vSlider;

    public EditToolsBinding(ConstraintLayout root, ImageButton btnEraser, ImageButton btnHand,
            AppCompatImageView imgAIDetect, ImageView imgBrush, ImageView imgDetectedObject,
            ImageView ivSelectObjects, Slider slider, TextView tvAutoAI, TextView tvBrush,
            TextView tvDetectedObject, TextView tvDetectedObjectCount, LinearLayout vBrush,
            LinearLayout vDetectAI, ConstraintLayout vDetectedObjects, ConstraintLayout vSlider) {
        this.root = root;
        this.btnEraser = btnEraser;
        this.btnHand = btnHand;
        this.imgAIDetect = imgAIDetect;
        this.imgBrush = imgBrush;
        this.imgDetectedObject = imgDetectedObject;
        this.ivSelectObjects = ivSelectObjects;
        this.slider = slider;
        this.tvAutoAI = tvAutoAI;
        this.tvBrush = tvBrush;
        this.tvDetectedObject = tvDetectedObject;
        this.tvDetectedObjectCount = tvDetectedObjectCount;
        this.vBrush = vBrush;
        this.vDetectAI = vDetectAI;
        this.vDetectedObjects = vDetectedObjects;
        this.vSlider = vSlider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates unattached and adds to parent only when asked; attachToParent true with a null
     * parent throws at addView.
     */
    public static EditToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_tools_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fifteen lookups in argument order, btnEraser first, vSlider last; the first missing view
     * ends binding with its name in the exception. vDetectedObjects must be a ConstraintLayout and
     * vBrush and vDetectAI LinearLayouts, or the argument cast fails. Adding a field means adding
     * it here in the same position as the constructor parameter.
     */
    public static EditToolsBinding bind(View rootView) {
        return new EditToolsBinding((ConstraintLayout) rootView, find(rootView, R.id.btnEraser),
                find(rootView, R.id.btnHand), find(rootView, R.id.imgAIDetect), find(rootView, R.id.imgBrush),
                find(rootView, R.id.imgDetectedObject), find(rootView, R.id.ivSelectObjects),
                find(rootView, R.id.slider), find(rootView, R.id.tvAutoAI), find(rootView, R.id.tvBrush),
                find(rootView, R.id.tvDetectedObject), find(rootView, R.id.tvDetectedObjectCount),
                find(rootView, R.id.vBrush), find(rootView, R.id.vDetectAI), find(rootView, R.id.vDetectedObjects),
                find(rootView, R.id.vSlider));
    }

    /**
     * Shared lookup that turns a null from findChildViewById into a named failure.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
