/*
 * Turns a list of albums into one Epoxy row each and passes a tapped album to an optional
 * listener. setAlbum only stores the list; rows appear when Epoxy next runs buildModels on a
 * requested build.
 */
package ixvelio.app.remove.screen.picker;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import app.ui.epoxy.AlbumEpoxyModel;
import app.ui.epoxy.AlbumModelBase;

import app.model.SnapAlbum;

public final class AlbumPickerController extends EpoxyController {
    /**
     * Never null: it starts empty and the setter rejects null.
     */
    private List<SnapAlbum> album = EmptyList.INSTANCE;

    private AlbumListener listener;

    public AlbumPickerController() {}

    public final List<SnapAlbum> getAlbum() {
        return this.album;
    }

    public final void setAlbum(List<SnapAlbum> album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public final AlbumListener getListener() {
        return this.listener;
    }

    public final void setListener(AlbumListener listener) {
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        for (SnapAlbum model : this.album) {
            AlbumEpoxyModel albumEpoxyModel = new AlbumEpoxyModel();
            // Each row's id is the album's albumId, so Epoxy matches rows across rebuilds by
            // album.
            albumEpoxyModel.id(model.albumId);
            albumEpoxyModel.album = model;

            OnModelClickListener<AlbumEpoxyModel, AlbumModelBase.AlbumHolder> albumClickListener =
                    (clickedModel, holder, view, position) -> {
                        // The listener is read at tap time, so one set after building still
                        // receives taps; while it is null, taps do nothing.
                        AlbumListener albumListener = listener;
                        if (albumListener != null) {
                            SnapAlbum selectedAlbum = clickedModel.album;
                            Intrinsics.checkNotNullExpressionValue(selectedAlbum, "model.album()");
                            albumListener.onAlbumSelected(selectedAlbum);
                        }
                    };

            albumEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(albumClickListener);

            albumEpoxyModel.addTo(this);
        }
    }

    public interface AlbumListener {
        void onAlbumSelected(SnapAlbum album);
    }
}
