package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of res/layout/enhance_tutorial.xml; enhance.TutorialInflateListener builds it when the stub inflates. */
public final class EnhanceTutorialBinding implements ViewBinding {
    /**
     * This class has only a constructor, with no bind or inflate. The caller must supply views
     * already found, and nothing here checks them for null.
     */
    public final ConstraintLayout root;
    public final Button btnTutorialAction;
    public final TextView btnTutorialModel1;
    public final TextView btnTutorialModel2;
    public final TextView btnTutorialModel3;
    /**
     * Guideline and Group are ConstraintLayout helpers. A Guideline only anchors constraints and
     * draws nothing, while a Group applies its visibility to all the views it references.
     */
    public final Guideline guidelineBottom;
    public final Guideline guidelineTop;
    public final ImageView line;
    public final ImageView line2;
    public final LottieAnimationView lottieAnimationView;
    public final Group tutorialGroupModels;
    public final Group tutorialGroupSlider;
    public final LinearLayout tutorialLayoutResultModels;
    public final TextView tvGuideline;

    public EnhanceTutorialBinding(ConstraintLayout root, Button btnTutorialAction, TextView btnTutorialModel1, TextView btnTutorialModel2, TextView btnTutorialModel3, Guideline guidelineBottom, Guideline guidelineTop, ImageView line, ImageView line2, LottieAnimationView lottieAnimationView, Group tutorialGroupModels, Group tutorialGroupSlider, LinearLayout tutorialLayoutResultModels, TextView tvGuideline) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.btnTutorialModel1 = btnTutorialModel1;
        this.btnTutorialModel2 = btnTutorialModel2;
        this.btnTutorialModel3 = btnTutorialModel3;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.line = line;
        this.line2 = line2;
        this.lottieAnimationView = lottieAnimationView;
        this.tutorialGroupModels = tutorialGroupModels;
        this.tutorialGroupSlider = tutorialGroupSlider;
        this.tutorialLayoutResultModels = tutorialLayoutResultModels;
        this.tvGuideline = tvGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
