/*
 * Provides the editing toolbar: a Brush tool, an Auto AI detection tool, a detected-objects entry,
 * hand and eraser buttons and a brush-size slider. The constructor inflates the layout, collects
 * fifteen children into an EditToolsBinding and attaches listeners. It then sets the start state:
 * count zero, brush selected, AI deselected, and the hand and eraser activation. Selecting a tool
 * restyles its container, icon and label, and updateDetectionVisibility switches between the
 * slider and the detected-objects row. The mode and activeTool fields together decide which of the
 * hand and eraser buttons is activated.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import bk.EditToolsBinding;

import com.google.android.material.slider.Slider;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ixvelio.app.remove.R;

import app.remove.listener.ActionClickListener;
import app.remove.listener.ToolbarClickListener;
import app.remove.listener.BrushSliderChangeListener;
import app.remove.listener.BrushSliderTouchListener;
import app.remove.listener.MultiActionClickListener;
import app.remove.listener.NavigationClickListener;
import app.remove.listener.TutorialClickListener;

public final class EditToolsView extends ConstraintLayout {
    /**
     * Only NONE is tested in this class, in updateActivatedState; AUTO_AI is the value
     * selectAiMode reports to onModeChanged.
     */
    public enum Mode {
        BRUSH, AUTO_AI, NONE
    }

    /**
     * Set once in the constructor; getBinding throws while it is still null.
     */
    public EditToolsBinding binding;

    /**
     * Starts as BRUSH and changes only through setMode; neither select method assigns it.
     */
    public Mode mode = Mode.BRUSH;

    /**
     * Tool code read by updateActivatedState. A value of 1 activates the hand button and 2 the
     * eraser; any other value leaves both buttons as they were. selectBrushMode sets it back to 1.
     */
    public int activeTool = 1;

    /**
     * Nullable Kotlin callbacks set from outside. Of these, only onModeChanged is invoked in this
     * class, behind a null check in selectAiMode.
     */
    public Function0<Unit> onObjectDetect;
    public Function0<Unit> onBrushTutorialClose;
    public Function1<Boolean, Unit> onEraserModeChanged;
    public Function2<Boolean, Integer, Unit> onBrushSizeChanged;
    public Function1<Mode, Unit> onModeChanged;

    public EditToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        // Inflated without attaching and then added, so the result is the layout root that becomes
        // the binding's root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_tools_layout, this, false);
        addView(view);

        // Holds the id of the view that is reported if a lookup fails.
        int missingId = R.id.btnEraser;
        // missingId is updated before each of the fifteen lookups, so the exception names the
        // first child the layout lacks, in this order.
        ImageButton btnEraser = ViewBindings.findChildViewById(view, R.id.btnEraser);
        if (btnEraser != null) {
            missingId = R.id.btnHand;
            ImageButton btnHand = ViewBindings.findChildViewById(view, R.id.btnHand);
            if (btnHand != null) {
                missingId = R.id.imgAIDetect;
                AppCompatImageView imgAIDetect = ViewBindings.findChildViewById(view, R.id.imgAIDetect);
                if (imgAIDetect != null) {
                    missingId = R.id.imgBrush;
                    ImageView imgBrush = ViewBindings.findChildViewById(view, R.id.imgBrush);
                    if (imgBrush != null) {
                        missingId = R.id.imgDetectedObject;
                        ImageView imgDetectedObject = ViewBindings.findChildViewById(view, R.id.imgDetectedObject);
                        if (imgDetectedObject != null) {
                            missingId = R.id.ivSelectObjects;
                            ImageView ivSelectObjects = ViewBindings.findChildViewById(view, R.id.ivSelectObjects);
                            if (ivSelectObjects != null) {
                                missingId = R.id.slider;
                                Slider slider = ViewBindings.findChildViewById(view, R.id.slider);
                                if (slider != null) {
                                    missingId = R.id.tvAutoAI;
                                    TextView tvAutoAI = ViewBindings.findChildViewById(view, R.id.tvAutoAI);
                                    if (tvAutoAI != null) {
                                        missingId = R.id.tvBrush;
                                        TextView tvBrush = ViewBindings.findChildViewById(view, R.id.tvBrush);
                                        if (tvBrush != null) {
                                            missingId = R.id.tvDetectedObject;
                                            TextView tvDetectedObject = ViewBindings.findChildViewById(view,
                                                    R.id.tvDetectedObject);
                                            if (tvDetectedObject != null) {
                                                missingId = R.id.tvDetectedObjectCount;
                                                TextView tvDetectedObjectCount = ViewBindings.findChildViewById(view,
                                                        R.id.tvDetectedObjectCount);
                                                if (tvDetectedObjectCount != null) {
                                                    missingId = R.id.vBrush;
                                                    LinearLayout vBrush = ViewBindings.findChildViewById(view,
                                                            R.id.vBrush);
                                                    if (vBrush != null) {
                                                        missingId = R.id.vDetectAI;
                                                        LinearLayout vDetectAI = ViewBindings.findChildViewById(view,
                                                                R.id.vDetectAI);
                                                        if (vDetectAI != null) {
                                                            missingId = R.id.vDetectedObjects;
                                                            ConstraintLayout vDetectedObjects = ViewBindings
                                                                    .findChildViewById(view, R.id.vDetectedObjects);
                                                            if (vDetectedObjects != null) {
                                                                missingId = R.id.vSlider;
                                                                ConstraintLayout vSlider = ViewBindings
                                                                        .findChildViewById(view, R.id.vSlider);
                                                                if (vSlider != null) {
                                                                    // The binding must be set before any getBinding call
                                                                    // below; each of those calls would otherwise throw.
                                                                    setBinding(new EditToolsBinding((ConstraintLayout) view,
                                                                            btnEraser, btnHand, imgAIDetect, imgBrush,
                                                                            imgDetectedObject, ivSelectObjects, slider,
                                                                            tvAutoAI, tvBrush, tvDetectedObject,
                                                                            tvDetectedObjectCount, vBrush, vDetectAI,
                                                                            vDetectedObjects, vSlider));

                                                                    // Each listener is created with this view as its
                                                                    // argument. The tool containers, rather than their
                                                                    // icons, receive the clicks.
                                                                    getBinding().vDetectAI.setOnClickListener(
                                                                            new ActionClickListener(this, 0));
                                                                    getBinding().vBrush.setOnClickListener(
                                                                            new ToolbarClickListener(this, 0));
                                                                    getBinding().vDetectedObjects.setOnClickListener(
                                                                            new MultiActionClickListener(this, 0));
                                                                    getBinding().btnHand.setOnClickListener(
                                                                            new TutorialClickListener(this, 0));
                                                                    getBinding().btnEraser.setOnClickListener(
                                                                            new NavigationClickListener(this, 0));
                                                                    // The slider gets both a touch listener and a
                                                                    // value-change listener, each built with this view.
                                                                    getBinding().slider.addOnSliderTouchListener(
                                                                            new BrushSliderTouchListener(this));
                                                                    getBinding().slider.addOnChangeListener(
                                                                            new BrushSliderChangeListener(this));

                                                                    // Must run before selectBrushMode. selectBrushMode
                                                                    // calls updateDetectionVisibility, which reads the
                                                                    // count back from tvDetectedObjectCount's text;
                                                                    // setting it to 0 first makes that read give 0, so
                                                                    // the badge is hidden.
                                                                    updateDetectedCount(0);
                                                                    selectBrushMode();
                                                                    // selectBrushMode does not reset the AI tool, so the
                                                                    // AI styling is set to its unselected look
                                                                    // separately.
                                                                    deselectAiMode();
                                                                    // Runs last, after selectBrushMode has set
                                                                    // activeTool to 1. With mode still BRUSH this
                                                                    // activates the hand button and deactivates the
                                                                    // eraser.
                                                                    updateActivatedState();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; missingId still holds the id of that absent child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View getAiView() {
        // Returns the icon, not the vDetectAI container that carries the click listener.
        return getBinding().imgAIDetect;
    }

    public final EditToolsBinding getBinding() {
        // Throws NullPointerException rather than returning null, so callers can rely on a
        // non-null binding once construction has succeeded.
        return Objects.requireNonNull(binding);
    }

    public final View getBrushView() {
        // Returns the icon, not the vBrush container that carries the click listener.
        return getBinding().imgBrush;
    }

    public final Mode getMode() {
        return mode;
    }

    public final Function2<Boolean, Integer, Unit> getOnBrushSizeChanged() {
        return onBrushSizeChanged;
    }

    public final Function0<Unit> getOnBrushTutorialClose() {
        return onBrushTutorialClose;
    }

    public final Function1<Boolean, Unit> getOnEraserModeChanged() {
        return onEraserModeChanged;
    }

    public final Function1<Mode, Unit> getOnModeChanged() {
        return onModeChanged;
    }

    public final Function0<Unit> getOnObjectDetect() {
        return onObjectDetect;
    }

    public final void selectBrushMode() {
        // Sets the tool code to 1 but leaves mode and onModeChanged untouched.
        // updateActivatedState must be called separately for the hand and eraser buttons to
        // follow.
        activeTool = 1;
        getBinding().vBrush.setBackgroundResource(R.drawable.bg_selected_edit_mode);
        getBinding().imgBrush.setImageResource(R.drawable.ic_brush_enable);
        getBinding().tvBrush.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        // false shows the slider and hides the detected-objects row.
        updateDetectionVisibility(false);
    }

    public final void setBinding(EditToolsBinding binding) {
        this.binding = binding;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnBrushSizeChanged(Function2<Boolean, Integer, Unit> onBrushSizeChanged) {
        this.onBrushSizeChanged = onBrushSizeChanged;
    }

    public final void setOnBrushTutorialClose(Function0<Unit> onBrushTutorialClose) {
        this.onBrushTutorialClose = onBrushTutorialClose;
    }

    public final void setOnEraserModeChanged(Function1<Boolean, Unit> onEraserModeChanged) {
        this.onEraserModeChanged = onEraserModeChanged;
    }

    public final void setOnModeChanged(Function1<Mode, Unit> onModeChanged) {
        this.onModeChanged = onModeChanged;
    }

    public final void setOnObjectDetect(Function0<Unit> onObjectDetect) {
        this.onObjectDetect = onObjectDetect;
    }

    public final void deselectAiMode() {
        // Only restyles the AI tool; the detected-objects row and the slider are left as they are.
        getBinding().vDetectAI.setBackgroundResource(android.R.color.transparent);
        getBinding().imgAIDetect.setImageResource(R.drawable.ic_ai_detect_disable);
        getBinding().tvAutoAI.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    public final void deselectBrushMode() {
        getBinding().vBrush.setBackgroundResource(android.R.color.transparent);
        getBinding().imgBrush.setImageResource(R.drawable.ic_brush_disable);
        getBinding().tvBrush.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        // Hides the slider on its own, so after this call it is hidden whatever ran before.
        getBinding().vSlider.setVisibility(View.INVISIBLE);
    }

    public final void selectAiMode() {
        getBinding().vDetectAI.setBackgroundResource(R.drawable.bg_selected_edit_mode);
        getBinding().imgAIDetect.setImageResource(R.drawable.ic_ai_detect_enable);
        getBinding().tvAutoAI.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        // Shows the detected-objects row and hides the slider before the brush styling is cleared.
        updateDetectionVisibility(true);
        deselectBrushMode();
        // The listener hears AUTO_AI, but the mode field is not assigned here.
        if (onModeChanged != null)
            onModeChanged.invoke(Mode.AUTO_AI);
    }

    public final void updateDetectionVisibility(boolean enabled) {
        getBinding().vDetectedObjects.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        // The badge's visibility comes from the text it shows, not from a stored count. Text 3
        // gives VISIBLE; text 0 gives GONE, and so does any non-number, because toIntOrNull
        // returns null and that counts as 0. This runs whichever value enabled has.
        Integer count = StringsKt.toIntOrNull(getBinding().tvDetectedObjectCount.getText().toString());
        getBinding().tvDetectedObjectCount.setVisibility((count != null ? count : 0) > 0 ? View.VISIBLE : View.GONE);
        // The slider is the inverse of the detected-objects row: enabled true shows the row and
        // hides the slider; false does the reverse.
        getBinding().vSlider.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateActivatedState() {
        // NONE activates the hand button whatever activeTool holds.
        if (mode == Mode.NONE) {
            getBinding().btnHand.setActivated(true);
            getBinding().btnEraser.setActivated(false);
        } else {
            // For example, activeTool 2 with mode BRUSH activates the eraser and deactivates the
            // hand button.
            if (activeTool == 1) {
                getBinding().btnHand.setActivated(true);
                getBinding().btnEraser.setActivated(false);
            } else if (activeTool == 2) {
                getBinding().btnHand.setActivated(false);
                getBinding().btnEraser.setActivated(true);
            }
        }
    }

    public final void updateDetectedCount(int objectsCount) {
        // Resets the label to the summary string on each call, then sets the badge. For example, 0
        // hides the badge and stores the text 0, which updateDetectionVisibility later reads back.
        getBinding().tvDetectedObject.setText(R.string.editor_prompt_summary_detected_objects);
        getBinding().tvDetectedObjectCount.setVisibility(objectsCount > 0 ? View.VISIBLE : View.GONE);
        // The count is stored as text only; updateDetectionVisibility parses this text rather than
        // keeping a separate field.
        getBinding().tvDetectedObjectCount.setText(String.valueOf(objectsCount));
    }

    /** The tutorial's spotlight on Auto AI: the same as tapping the Auto AI tool. */
    public final void showSpotlight() {
        // Runs the listener the constructor set on vDetectAI.
        getBinding().vDetectAI.performClick();
    }
}
