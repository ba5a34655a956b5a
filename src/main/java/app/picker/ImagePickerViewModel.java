/*
 * Holds the picker screen's data sources and the camera's target file. The image repository feeds
 * the album list and the paged images of each album, while the other dependencies go up to
 * BaseViewModel and come back through the overridden getters. loadImages builds a Pager whose
 * AlbumProvider makes a new ImageListSource each time paging starts or restarts. createImageFile
 * fills imageFile, so it must run before that field is read.
 */
package app.picker;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.BaseViewModel;

import app.media3.ImageUtils;
import repository.ImageRepository;
import app.media3.SubscriptionRepository;

import app.model.SnapImage;

import app.network.ApiService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import android.os.Environment;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import app.model.SnapAlbum;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;

public final class ImagePickerViewModel extends BaseViewModel {
    public final ImageRepository imageRepository;
    public ApiService call;
    public Context context;
    public SubscriptionRepository subscriptionRepository;
    public ImageUtils bitmapHandler;
    /**
     * Mutable holder for the current image list; itemsState is the same object typed as StateFlow,
     * so callers holding only itemsState cannot set it.
     */
    public final MutableStateFlow<List<SnapImage>> items;
    public final StateFlow<List<SnapImage>> itemsState;
    public File imageFile;
    public Uri imageUri;

    public ImagePickerViewModel(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, ImageUtils imageUtils, Context context, ApiService apiService) {
        super(imageUtils, subscriptionRepository, context, apiService);
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(imageUtils, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiService, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.bitmapHandler = imageUtils;
        this.context = context;
        this.call = apiService;
        new ArrayList();
        // Starts with an empty list, so collectors of itemsState receive an empty list rather than
        // waiting for a first value.
        this.items = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.itemsState = this.items;
    }

    @Override
    public ImageUtils getBitmapHandler() {
        return this.bitmapHandler;
    }

    @Override
    public ApiService getCall() {
        return this.call;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository;
    }

    /** The albums of the device's images, "All photos" first (AlbumsLoaderCoroutine), read off the main thread. */
    public final Flow<List<SnapAlbum>> loadAlbums() {
        return FlowKt.flowOn(FlowKt.flow((collector, continuation) -> new AlbumsLoaderCoroutine(this).invokeSuspend(collector, continuation)), Dispatchers.getIO());
    }

    /** The images of one album (its id; "-1000L" for all photos), newest first, in pages. */
    public final Flow<PagingData<SnapImage>> loadImages(String albumId) {
        // Page size is 60. With PagingConfig's defaults, the first load asks for three pages (180
        // images) and prefetching begins 60 items from the loaded edge. A null initial key starts
        // at the first page.
        return new Pager<>(new PagingConfig(60), null, new AlbumProvider(this, albumId)).getFlow();
    }

    /**
     * A new empty file in the device's Pictures folder for the camera to write into: imageFile
     * (there, unlike in the app's own folder, MediaStore and so the picker's grid can list it).
     */
    public final void createImageFile() throws IOException {
        // Locale.US keeps the stamp in ASCII digits on any device locale; the file gets a name of
        // the form JPEG_<stamp>_<random digits>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // createTempFile throws IOException when the directory is missing, so the folder is
        // created first. The mkdirs result is ignored because it is also false when the folder
        // already exists.
        storageDir.mkdirs();
        this.imageFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }
}
