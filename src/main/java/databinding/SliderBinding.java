package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.customview.SnapZoomLayout;
import ixvelio.app.remove.customview.UnSeekableSeekBar;

/** View binding of res/layout/image_slider_layout.xml; BeforeAfterImageSlider builds it after its lookups. */
public final class SliderBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot.
     */
    public final ConstraintLayout root;
    public final ImageView afterImageViewId;
    public final ImageView afterPlaceholder;
    public final ImageView beforeImageViewId;
    public final FrameLayout flAfter;
    public final FrameLayout flBefore;
    public final Group groupSlider;
    public final UnSeekableSeekBar seekbar;
    public final View seekbarDivider;
    public final View sliderTutorialAnchor;
    public final ImageView viewThumb;
    public final SnapZoomLayout zoomLayout;

    /**
     * There is no inflate or bind here: the caller finds every view and passes it in. Nothing is
     * checked for null, so a missing view surfaces only when its field is used.
     */
    public SliderBinding(ConstraintLayout root, ImageView afterImageViewId, ImageView afterPlaceholder, ImageView beforeImageViewId, FrameLayout flAfter, FrameLayout flBefore, Group groupSlider, UnSeekableSeekBar seekbar, View seekbarDivider, View sliderTutorialAnchor, ImageView viewThumb, SnapZoomLayout zoomLayout) {
        this.root = root;
        this.afterImageViewId = afterImageViewId;
        this.afterPlaceholder = afterPlaceholder;
        this.beforeImageViewId = beforeImageViewId;
        this.flAfter = flAfter;
        this.flBefore = flBefore;
        this.groupSlider = groupSlider;
        this.seekbar = seekbar;
        this.seekbarDivider = seekbarDivider;
        this.sliderTutorialAnchor = sliderTutorialAnchor;
        this.viewThumb = viewThumb;
        this.zoomLayout = zoomLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
