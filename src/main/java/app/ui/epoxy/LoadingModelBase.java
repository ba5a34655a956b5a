/*
 * Loading row with no bound content: the holder keeps no views and bindView only rejects a null
 * item view, so only the layout is shown.
 */
package app.ui.epoxy;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingModelBase extends EpoxyModelWithHolder<LoadingModelBase.LoadingHolder> {
    public static final class LoadingHolder extends EpoxyHolder {
        @Override
        public void bindView(@NonNull View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
