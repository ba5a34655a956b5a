/*
 * Camera item whose whole view is the click target. The holder keeps the item view from bindView,
 * and bind puts the listener on it.
 */
package app.ui.epoxy;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class CameraModelBase extends EpoxyModelWithHolder<CameraModelBase.CameraHolder> {
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull CameraHolder holder) {
        holder.getRootView().setOnClickListener(clickListener);
    }

    public static final class CameraHolder extends EpoxyHolder {
        public View rootView;

        @NonNull
        public final View getRootView() {
            View view = this.rootView;
            if (view == null) {
                // Throws instead of returning null when bind runs before bindView has stored the
                // view.
                Intrinsics.throwUninitializedPropertyAccessException("root");
            }

            return view;
        }

        @Override
        public void bindView(@NonNull View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The item view itself is kept, with no child lookup, so the whole cell takes the
            // click.
            this.rootView = itemView;
        }
    }
}
