package app.ui.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.model.SnapAlbum;
import app.util.BaseHolder;

import gh.q;

import ixvelio.app.remove.R;

/**
 * Base for one album row in an Epoxy list; the subclass supplies layout, holder and equality.
 */
public abstract class AlbumModelBase extends EpoxyModelWithHolder<AlbumModelBase.AlbumHolder> {
    public SnapAlbum album;
    public View.OnClickListener clickListener;

    @Override
    public void l(@NonNull AlbumHolder holder) {
        // getAlbum assumes album was set before binding; a null album fails on this first field
        // read.
        holder.getTvTitle().setText(getAlbum().albumName);
        holder.getTvCount().setText(String.valueOf(getAlbum().imageCount));
        // A null listener clears any click handler left on a recycled row.
        holder.getRoot().setOnClickListener(clickListener);
        // load the album thumbnail into the image view, with a placeholder
        ImageView thumbnailView = holder.getIvThumbnail();
        Uri thumbnailUri = getAlbum().thumbnailUri;
        // The loader comes from the view's context, so the request is tied to that screen.
        n4.c_2 imageLoader = l7.f_2.h(thumbnailView.getContext());
        x4.g_2.a_2 request = new x4.g_2.a_2(thumbnailView.getContext());
        // A null thumbnailUri is passed through as is; the placeholder below is what shows until
        // loading ends.
        request.c = thumbnailUri;
        request.c(thumbnailView);
        request.b(true);
        // Placeholder drawable shown while the thumbnail loads.
        request.D = R.drawable.ic_image_place_holder;
        request.E = null;
        // The built request is handed to the loader here; nothing above runs a load by itself.
        imageLoader.b(request.a());
    }

    @NonNull
    public final SnapAlbum getAlbum() {
        return album;
    }

    /**
     * Views are found lazily by id through the delegates; each getter must use its own metadata
     * slot.
     */
    public static final class AlbumHolder extends BaseHolder {
        // property references used by the view delegates below
        public static final mh.g_2<Object>[] propertyMetadata;
        public final ih.b_2 titleView = bind(R.id.tvName);
        public final ih.b_2 thumbnailView = bind(R.id.ivThumbnail);
        public final ih.b_2 countView = bind(R.id.tvCount);
        public final ih.b_2 rootView = bind(R.id.rootLayout);

        static {
            // Array order must match the index each getter reads: 0 title, 1 thumbnail, 2 count, 3
            // root.
            mh.g_2[] properties = new mh.g_2[4];
            q titleProperty = new q(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0);
            properties[0] = titleProperty;
            q thumbnailProperty = new q(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0);
            properties[1] = thumbnailProperty;
            q countProperty = new q(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0);
            properties[2] = countProperty;
            q rootProperty = new q(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties[3] = rootProperty;
            propertyMetadata = properties;
        }

        public final TextView getTvTitle() {
            return (TextView) titleView.a(this, AlbumHolder.propertyMetadata[0]);
        }

        public final ImageView getIvThumbnail() {
            return (ImageView) thumbnailView.a(this, AlbumHolder.propertyMetadata[1]);
        }

        public final TextView getTvCount() {
            return (TextView) countView.a(this, AlbumHolder.propertyMetadata[2]);
        }

        public final ConstraintLayout getRoot() {
            return (ConstraintLayout) rootView.a(this, AlbumHolder.propertyMetadata[3]);
        }
    }
}
