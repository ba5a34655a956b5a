package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.R;

/** View binding of res/layout/layout_editor_tutorial.xml, the editor's tutorial overlay. */
public final class TutorialBinding implements ViewBinding {
    /**
     * The layout's top view; getRoot returns this same instance.
     */
    public final ConstraintLayout root;
    public final Button btnTutorialAction;
    public final ImageButton btnTutorialEraser;
    public final ImageButton btnTutorialHand;
    public final View dummyBody;
    public final View dummyHeader;
    public final Group groupTutorialAutoAI;
    public final Group groupTutorialBrush;
    public final AppCompatImageView imgTutorialAIDetect;
    public final ImageView imgTutorialBrush;
    public final ImageView ivTutorialHighlightAutoAI;
    public final ImageView ivTutorialHighlightBrush;
    public final ConstraintLayout layoutTutorialButton;
    public final LottieAnimationView tutorialAnimation;
    public final ImageView tutorialAutoAILine;
    public final LinearLayout tutorialBrush;
    public final ImageView tutorialBrushLine;
    public final LinearLayout tutorialDetectAI;
    public final Slider tutorialSlider;
    public final TextView tvGuideline;
    public final TextView tvTutorialAutoAI;
    public final ConstraintLayout vTutorialSlider;

    /**
     * Does no null checks. bind, and so inflate, passes only views it has found.
     */
    public TutorialBinding(ConstraintLayout root, Button btnTutorialAction, ImageButton btnTutorialEraser,
            ImageButton btnTutorialHand, View dummyBody, View dummyHeader, Group groupTutorialAutoAI,
            Group groupTutorialBrush, AppCompatImageView imgTutorialAIDetect, ImageView imgTutorialBrush,
            ImageView ivTutorialHighlightAutoAI, ImageView ivTutorialHighlightBrush,
            ConstraintLayout layoutTutorialButton, LottieAnimationView tutorialAnimation,
            ImageView tutorialAutoAILine, LinearLayout tutorialBrush, ImageView tutorialBrushLine,
            LinearLayout tutorialDetectAI, Slider tutorialSlider, TextView tvGuideline,
            TextView tvTutorialAutoAI, ConstraintLayout vTutorialSlider) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.btnTutorialEraser = btnTutorialEraser;
        this.btnTutorialHand = btnTutorialHand;
        this.dummyBody = dummyBody;
        this.dummyHeader = dummyHeader;
        this.groupTutorialAutoAI = groupTutorialAutoAI;
        this.groupTutorialBrush = groupTutorialBrush;
        this.imgTutorialAIDetect = imgTutorialAIDetect;
        this.imgTutorialBrush = imgTutorialBrush;
        this.ivTutorialHighlightAutoAI = ivTutorialHighlightAutoAI;
        this.ivTutorialHighlightBrush = ivTutorialHighlightBrush;
        this.layoutTutorialButton = layoutTutorialButton;
        this.tutorialAnimation = tutorialAnimation;
        this.tutorialAutoAILine = tutorialAutoAILine;
        this.tutorialBrush = tutorialBrush;
        this.tutorialBrushLine = tutorialBrushLine;
        this.tutorialDetectAI = tutorialDetectAI;
        this.tutorialSlider = tutorialSlider;
        this.tvGuideline = tvGuideline;
        this.tvTutorialAutoAI = tvTutorialAutoAI;
        this.vTutorialSlider = vTutorialSlider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent false, then adds the view by hand. This way inflate returns the
     * layout's own root, not the parent, and bind receives the ConstraintLayout. When
     * attachToParent is true, parent must be non-null.
     */
    public static TutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_editor_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast throws ClassCastException. It must also
     * hold every id below; the first id that is missing throws.
     */
    public static TutorialBinding bind(View rootView) {
        // Arguments follow the constructor's parameter order. Each find call takes its type from
        // the parameter it fills, so a view of the wrong type fails with ClassCastException at
        // that argument.
        return new TutorialBinding((ConstraintLayout) rootView,
                find(rootView, R.id.btnTutorialAction),
                find(rootView, R.id.btnTutorialEraser),
                find(rootView, R.id.btnTutorialHand),
                find(rootView, R.id.dummyBody),
                find(rootView, R.id.dummyHeader),
                find(rootView, R.id.groupTutorialAutoAI),
                find(rootView, R.id.groupTutorialBrush),
                find(rootView, R.id.imgTutorialAIDetect),
                find(rootView, R.id.imgTutorialBrush),
                find(rootView, R.id.ivTutorialHighlightAutoAI),
                find(rootView, R.id.ivTutorialHighlightBrush),
                find(rootView, R.id.layoutTutorialButton),
                find(rootView, R.id.tutorialAnimation),
                find(rootView, R.id.tutorialAutoAILine),
                find(rootView, R.id.tutorialBrush),
                find(rootView, R.id.tutorialBrushLine),
                find(rootView, R.id.tutorialDetectAI),
                find(rootView, R.id.tutorialSlider),
                find(rootView, R.id.tvGuideline),
                find(rootView, R.id.tvTutorialAutoAI),
                find(rootView, R.id.vTutorialSlider));
    }

    /**
     * Generic so each call site sets the return type. The unchecked cast is checked where the
     * value is used, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Names the resource, such as "...:id/tvGuideline", so a layout that lacks the view
            // points at which one.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
