/*
 * Section header row. bind shows the title, shows or hides the image-count text, and shows an
 * optional trailing icon. The holder reaches its three views through delegates from BaseHolder,
 * each read with its own entry of a static property table.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.util.BaseHolder;

import ixvelio.app.remove.R;

public abstract class HeaderModelBase extends EpoxyModelWithHolder<HeaderModelBase.HeaderHolder> {
    public CharSequence title;
    /**
     * Must be non-null when bound, because bind calls length() on it; the empty string hides the
     * count view.
     */
    public String imageCount;
    // -1 means no suffix icon
    public int suffixImageRes = -1;

    @Override
    public void bind(@NonNull HeaderModelBase.HeaderHolder holder) {
        holder.getTitle().setText(title);
        // For example "" gives GONE, so the count takes no space, while "3" gives VISIBLE.
        holder.getImageCount().setVisibility(imageCount.length() > 0 ? View.VISIBLE : View.GONE);
        holder.getImageCount().setText(imageCount);
        holder.getIconSuffix().setVisibility(suffixImageRes != -1 ? View.VISIBLE : View.GONE);
        // Only a real resource is set; with -1 the icon keeps whatever drawable an earlier bind of
        // this recycled holder gave it, which stays unseen while the icon is GONE.
        if (suffixImageRes != -1) {
            holder.getIconSuffix().setImageResource(suffixImageRes);
        }
    }

    public static final class HeaderHolder extends BaseHolder {
        // property references used by the view delegates below
        public static final KProperty<Object>[] propertyMetadata;
        public final ReadOnlyProperty titleView = bind(R.id.tvLabel);
        public final ReadOnlyProperty countView = bind(R.id.tvCount);
        public final ReadOnlyProperty suffixView = bind(R.id.ivSuffix);

        static {
            // Index order is 0 title, 1 count and 2 suffix, matching the getters below, so the
            // array and the getters must change together.
            KProperty[] properties = new KProperty[3];
            PropertyReference1Impl titleProperty = new PropertyReference1Impl(HeaderHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0);
            properties[0] = titleProperty;
            PropertyReference1Impl countProperty = new PropertyReference1Impl(HeaderHolder.class, "imageCount", "getImageCount()Landroid/widget/TextView;", 0);
            properties[1] = countProperty;
            PropertyReference1Impl suffixProperty = new PropertyReference1Impl(HeaderHolder.class, "iconSuffix", "getIconSuffix()Landroid/widget/ImageView;", 0);
            properties[2] = suffixProperty;
            propertyMetadata = properties;
        }

        public final TextView getTitle() {
            return (TextView) titleView.getValue(this, HeaderHolder.propertyMetadata[0]);
        }

        public final TextView getImageCount() {
            return (TextView) countView.getValue(this, HeaderHolder.propertyMetadata[1]);
        }

        public final ImageView getIconSuffix() {
            return (ImageView) suffixView.getValue(this, HeaderHolder.propertyMetadata[2]);
        }
    }
}
