/*
 * Shows one album as a row. bind writes the album's name and image count into text views, puts the
 * click listener on the root layout and hands the thumbnail URI to Coil for loading. The nested
 * holder reaches its four views through delegates returned by BaseHolder's bind. Each delegate is
 * read back with the matching entry of a static property table, so the getters and that table must
 * stay in step.
 */
package app.ui.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.model.SnapAlbum;
import app.util.BaseHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import ixvelio.app.remove.R;

public abstract class AlbumModelBase extends EpoxyModelWithHolder<AlbumModelBase.AlbumHolder> {
    /**
     * Must be set before bind, because getAlbum returns it unchecked and a null album fails on the
     * first field read in bind.
     */
    public SnapAlbum album;
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull AlbumHolder holder) {
        holder.getTvTitle().setText(getAlbum().albumName);
        holder.getTvCount().setText(String.valueOf(getAlbum().imageCount));
        // Set on every bind, so a recycled holder takes this model's listener in place of whatever
        // the previous model left on the root.
        holder.getRoot().setOnClickListener(clickListener);
        // load the album thumbnail into the image view, with a placeholder
        ImageView thumbnailView = holder.getIvThumbnail();
        Uri thumbnailUri = getAlbum().thumbnailUri;
        ImageLoader imageLoader = Coil.imageLoader(thumbnailView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(thumbnailView.getContext());
        request.data(thumbnailUri);
        request.target(thumbnailView);
        request.crossfade(true);
        request.placeholder(R.drawable.ic_image_place_holder);
        // enqueue returns at once, and the placeholder shows until Coil delivers the thumbnail,
        // which then crossfades in.
        imageLoader.enqueue(request.build());
    }

    @NonNull
    public final SnapAlbum getAlbum() {
        return album;
    }

    public static final class AlbumHolder extends BaseHolder {
        // property references used by the view delegates below
        public static final KProperty<Object>[] propertyMetadata;
        public final ReadOnlyProperty titleView = bind(R.id.tvName);
        public final ReadOnlyProperty thumbnailView = bind(R.id.ivThumbnail);
        public final ReadOnlyProperty countView = bind(R.id.tvCount);
        public final ReadOnlyProperty rootView = bind(R.id.rootLayout);

        static {
            // Fixed index order is 0 title, 1 thumbnail, 2 count and 3 root; each getter passes
            // its own index, so reordering or adding entries means changing the getters as well.
            KProperty[] properties = new KProperty[4];
            PropertyReference1Impl titleProperty = new PropertyReference1Impl(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            properties[0] = titleProperty;
            PropertyReference1Impl thumbnailProperty = new PropertyReference1Impl(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0);
            properties[1] = thumbnailProperty;
            PropertyReference1Impl countProperty = new PropertyReference1Impl(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0);
            properties[2] = countProperty;
            PropertyReference1Impl rootProperty = new PropertyReference1Impl(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties[3] = rootProperty;
            propertyMetadata = properties;
        }

        public final TextView getTvTitle() {
            // The cast assumes the view under R.id.tvName is a TextView; any other view type there
            // throws ClassCastException here.
            return (TextView) titleView.getValue(this, AlbumHolder.propertyMetadata[0]);
        }

        public final ImageView getIvThumbnail() {
            return (ImageView) thumbnailView.getValue(this, AlbumHolder.propertyMetadata[1]);
        }

        public final TextView getTvCount() {
            return (TextView) countView.getValue(this, AlbumHolder.propertyMetadata[2]);
        }

        public final ConstraintLayout getRoot() {
            return (ConstraintLayout) rootView.getValue(this, AlbumHolder.propertyMetadata[3]);
        }
    }
}
