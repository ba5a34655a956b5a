/*
 * Builds a new paging source for one album: each invoke reads the view model's image repository
 * and wraps an AlbumImageLoader for the stored album string in a new ImageListSource.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import repository.AlbumImageLoader;
import repository.ImageRepository;

import sources.ImageListSource;

import java.util.Objects;

public final class AlbumProvider extends Lambda implements Function0 {
    public final ImagePickerViewModel viewModel;
    public final String album;

    public AlbumProvider(ImagePickerViewModel imagePickerViewModel, String str) {
        super(0);
        this.viewModel = imagePickerViewModel;
        this.album = str;
    }

    @Override
    public Object invoke() {
        ImageRepository imageRepository = this.viewModel.imageRepository;
        String str = this.album;
        Objects.requireNonNull(imageRepository);
        Intrinsics.checkNotNullParameter(str, "album");
        // A new source per call lets the pager replace an invalidated source, because a paging
        // source cannot be reused once invalidated.
        return new ImageListSource(new AlbumImageLoader(imageRepository, str));
    }
}
