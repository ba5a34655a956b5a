/*
 * Builds a full-screen scrim that holds a bottom sheet of four tool entries, and hides it with an
 * animation. The constructor inflates the sheet layout and checks that each required child is
 * present. It then sets listeners on the scrim frame, each tool entry and the sheet root. hide()
 * tells the registered listener first, then slides the sheet out through sheetController, and
 * marks the whole view GONE only once that animation calls back.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.player.controls.ActionClickListener;
import app.player.controls.DispatchingClickListener;
import app.player.controls.SwitchClickListener;

import kotlin.Unit;

import ixvelio.app.remove.R;

import app.remove.listener.EditorSheetClickListener;
import app.remove.listener.PremiumClickListener;
import app.remove.listener.NoOpClickListener;
import app.remove.listener.ViewSlider;

public final class BottomSheetToolsView extends FrameLayout {

    public enum ToolType {
        REMOVE_OBJECT, ENHANCE, RESTYLE, ANIME
    }

    /**
     * Receiver for this view's events; hide() calls onDismiss before the sheet starts to animate
     * away.
     */
    public interface OnToolSelectListener {
        void onToolSelected(ToolType type);

        void onDismiss();
    }

    /**
     * Moves the inflated root along the bottom edge. It is assigned only on the constructor's
     * success path, so every constructed instance has one and hide() can use it without a check.
     */
    public final ViewSlider sheetController;
    /**
     * May stay null; hide() checks it before calling onDismiss.
     */
    public OnToolSelectListener callback;

    public BottomSheetToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout root itself; the code below casts that root to ConstraintLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_tools_view, this, false);
        addView(view);

        // Holds the id of the view that is reported if a lookup fails.
        int missingId = R.id.anime;
        // Each step sets missingId before its lookup, so the exception below names the first
        // absent child. For example, if enhance_image is absent, missingId already holds
        // enhance_image when control falls through to the throw.
        ToolItemView anime = ViewBindings.findChildViewById(view, R.id.anime);
        if (anime != null) {
            missingId = R.id.enhance_image;
            ToolItemView enhanceImage = ViewBindings.findChildViewById(view, R.id.enhance_image);
            if (enhanceImage != null) {
                missingId = R.id.remove_object;
                ToolItemView removeObject = ViewBindings.findChildViewById(view, R.id.remove_object);
                if (removeObject != null) {
                    missingId = R.id.restyle_photo;
                    ToolItemView restylePhoto = ViewBindings.findChildViewById(view, R.id.restyle_photo);
                    if (restylePhoto != null) {
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        // The recycler is only checked for presence; no reference to it is kept.
                        if ((EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.rvServicesBottomSheet) != null) {
                            // The last argument is the default-argument mask: the third parameter keeps its default.
                            sheetController = new ViewSlider(rootView, ViewSlider.Side.BOTTOM, false, 4);

                            // The frame itself is the scrim behind the sheet, so its background
                            // and click listener cover the whole area outside the sheet.
                            setBackgroundColor(ContextCompat.getColor(context, R.color.scrim));
                            setOnClickListener(new DispatchingClickListener(this, 1));

                            removeObject.setOnClickListener(new ActionClickListener(this, 1));

                            enhanceImage.setOnClickListener(new EditorSheetClickListener(this, 0));

                            restylePhoto.setOnClickListener(new SwitchClickListener(this, 1));

                            anime.setOnClickListener(new PremiumClickListener(this, 0));

                            // Giving the sheet root a listener makes it clickable. Taps inside the
                            // sheet then stop there instead of reaching the scrim's listener set
                            // above.
                            rootView.setOnClickListener(NoOpClickListener.instance);
                            return;
                        }
                        missingId = R.id.rvServicesBottomSheet;
                    }
                }
            }
        }
        // Reached when any lookup fails; the resource name of missingId tells which child the
        // layout lacks.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final void hide() {
        if (callback != null)
            callback.onDismiss();

        // The view turns GONE only in the completion lambda, after the slide-out, so the scrim
        // stays visible while the sheet animates. The lambda returns Unit because the callback is
        // a Kotlin function type.
        sheetController.animateVisibility(false, show -> {
            setVisibility(GONE);
            return Unit.INSTANCE;
        });
    }

    public final void setCallback(OnToolSelectListener callback) {
        this.callback = callback;
    }
}
