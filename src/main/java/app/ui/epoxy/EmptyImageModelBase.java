package app.ui.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import gh.q;

import app.util.BaseHolder;

import ixvelio.app.remove.R;

/**
 * Base for the empty-state row whose add-photo area takes the click listener.
 */
public abstract class EmptyImageModelBase extends EpoxyModelWithHolder<EmptyImageModelBase.EmptyImageHolder> {
    public View.OnClickListener clickListener;

    @Override
    public void l(@NonNull EmptyImageHolder holder) {
        // A null listener removes the handler from a recycled view.
        holder.getIbAddPhoto().setOnClickListener(clickListener);
    }

    /**
     * Looks up vAddPhoto lazily through the delegate on first access.
     */
    public static final class EmptyImageHolder extends BaseHolder {
        // property references used by the view delegate below
        public static final mh.g_2<Object>[] propertyMetadata;
        public final ih.b_2 addPhotoView = bind(R.id.vAddPhoto);

        static {
            // One slot; index 0 must match the getter below.
            mh.g_2[] properties = new mh.g_2[1];
            q addPhotoProperty = new q(EmptyImageHolder.class, "ibAddPhoto", "getIbAddPhoto()Landroid/widget/LinearLayout;", 0);
            properties[0] = addPhotoProperty;
            propertyMetadata = properties;
        }

        public final LinearLayout getIbAddPhoto() {
            return (LinearLayout) addPhotoView.a(this, propertyMetadata[0]);
        }
    }
}
