/*
 * A floating action button frame that inflates an icon, keeps a state that is 1 or 2 in this
 * class, and turns the icon with 200 ms relative rotations. setOnClickListener keeps the caller's
 * listener in clickListener, but always registers internalClickListener with the view itself. The
 * rotating flag is raised when each rotation starts, and RotationResetRunnable runs when it ends.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.remove.listener.RotationResetRunnable;

import fab.RotationFloatingActionButtonBinding;

import app.player.controls.ActionButtonClickListener;

import ixvelio.app.remove.R;

public final class RotationFloatingActionButton extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public View.OnClickListener clickListener;
    public boolean rotating;
    public final RotationFloatingActionButtonBinding binding;
    public int state;
    public final View.OnClickListener internalClickListener;

    public RotationFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rotation_floating_action_button, this);
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (iconView == null) {
            String resourceName = getResources().getResourceName(R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new RotationFloatingActionButtonBinding(this, iconView);
        // The button starts in state 1; reset below acts only from state 2.
        state = 1;
        // The internal listener is built once and reused by every setOnClickListener call.
        internalClickListener = new ActionButtonClickListener(this, 1);
        setBackgroundResource(R.drawable.bg_rotation_floating_action_button);
    }

    public final void reset() {
        // Only state 2 is undone, so calling reset repeatedly never turns the icon past its
        // state-1 angle.
        if (state == 2) {
            state = 1;
            // rotationBy is relative, so -45 undoes an earlier +45 turn.
            rotateBy(-45.0F);
        }
    }

    public final void rotateBy(float degrees) {
        // The flag is set before the animation starts; the end action is queued on the same
        // animator.
        rotating = true;
        binding.icon.animate().rotationBy(degrees).setDuration(200L).withEndAction(new RotationResetRunnable(this)).start();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
        // The caller's listener is never registered directly; only the stored copy in
        // clickListener is kept.
        super.setOnClickListener(internalClickListener);
    }
}
