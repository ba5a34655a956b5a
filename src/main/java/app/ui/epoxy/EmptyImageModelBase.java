/*
 * Empty-state item with an add-photo control. bind puts the click listener on the view under
 * R.id.vAddPhoto. The holder reaches that view through one delegate from BaseHolder and the single
 * entry of its property table.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.util.BaseHolder;

import ixvelio.app.remove.R;

public abstract class EmptyImageModelBase extends EpoxyModelWithHolder<EmptyImageModelBase.EmptyImageHolder> {
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull EmptyImageHolder holder) {
        holder.getIbAddPhoto().setOnClickListener(clickListener);
    }

    public static final class EmptyImageHolder extends BaseHolder {
        // property references used by the view delegate below
        public static final KProperty<Object>[] propertyMetadata;
        public final ReadOnlyProperty addPhotoView = bind(R.id.vAddPhoto);

        static {
            // Holds one entry only, and getIbAddPhoto reads index 0, so adding a delegate means
            // growing this array and giving the new getter the next index.
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl addPhotoProperty = new PropertyReference1Impl(EmptyImageHolder.class, "ibAddPhoto", "getIbAddPhoto()Landroid/widget/LinearLayout;", 0);
            properties[0] = addPhotoProperty;
            propertyMetadata = properties;
        }

        public final LinearLayout getIbAddPhoto() {
            // Casts to LinearLayout, so the view with that id in the layout must be a LinearLayout
            // or a subclass.
            return (LinearLayout) addPhotoView.getValue(this, propertyMetadata[0]);
        }
    }
}
