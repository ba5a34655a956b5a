/*
 * Supplies the image picker grid for one picker type. Paging 3 turns gallery items into cells
 * through buildItemModel, and addModels places extra rows in front of each built list. In order,
 * these are an optional suggested-images header with three bundled samples, then an album header,
 * then either an empty-state tile when there are no gallery models or a camera tile for the
 * REMOVAL, RESTYLE and ANIME types. Every tap goes to the ImagePickerListener, and sample and
 * gallery taps also log analytics events. The album is read while models are added, so a setAlbum
 * call shows on the next build.
 */
package ixvelio.app.remove.screen.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.paging.PagingData;

import java.util.ArrayList;
import java.util.List;

import app.ui.epoxy.CameraEpoxyModel;
import app.ui.epoxy.CameraModelBase;
import app.ui.epoxy.EmptyImageEpoxyModel;
import app.ui.epoxy.EmptyImageModelBase;
import app.ui.epoxy.HeaderEpoxyModel;
import app.ui.epoxy.LoadingEpoxyModel;
import app.ui.epoxy.SnapImageEpoxyModel;
import app.ui.epoxy.SnapImageModelBase;

import app.model.SnapAlbum;
import app.model.SnapImage;

import androidx.core.os.BundleKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.media3.RemoteConfigRepository;
import com.google.firebase.ktx.Firebase;
import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Paged grid of gallery images, preceded by suggested sample images and section headers.
 */
public final class ImagePickerController extends PagingDataEpoxyController<SnapImage> {

    private static final int FULL_ROW_SPAN_COUNT = 3;
    /**
     * Bundled sample images for each picker type. addModels picks one list by type and turns each
     * raw resource id into a resource URI.
     */
    private static final List<Integer> sampleImages =
            CollectionsKt.listOf(
                    R.raw.ixvelio_demo_1,
                    R.raw.ixvelio_demo_2,
                    R.raw.ixvelio_demo_3
            );
    private static final List<Integer> enhanceSample =
            CollectionsKt.listOf(
                    R.raw.ixvelio_enhance_demo_1,
                    R.raw.ixvelio_enhance_demo_2,
                    R.raw.ixvelio_enhance_demo_3
            );

    private static final List<Integer> restyleSamples =
            CollectionsKt.listOf(
                    R.raw.restyle_demo_1,
                    R.raw.restyle_demo_2,
                    R.raw.restyle_demo_3
            );

    private static final List<Integer> animeSamples =
            CollectionsKt.listOf(
                    R.raw.anime_demo_1,
                    R.raw.anime_demo_2,
                    R.raw.anime_demo_3
            );

    public static final Companion Companion = new Companion(null);

    /**
     * REMOVAL, ANIME and ENHANCE each select their own saved-count key and samples; any other
     * value, RESTYLE included, uses the restyle key and samples.
     */
    private final String type;
    /**
     * May be null when no album is chosen; the header then shows the all-photos title and an empty
     * count.
     */
    private SnapAlbum album;
    private final Context context;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private final ImagePickerListener listener;

    /**
     * Number of paged models in the last addModels call, counted before the headers, samples and
     * tiles are added.
     */
    private int itemCount;

    public ImagePickerController(String type, Context context, ImagePickerListener listener) {
        super();
        this.type = type;
        this.context = context;
        this.listener = listener;
    }

    public interface ImagePickerListener {

        void onImageSelected(Uri imageUri, boolean isSuggestion);

        void onCameraRequested();
    }

    /**
     * Runs whenever paged models are rebuilt. It decides the extra rows from stored preferences
     * and remote config, so the suggestion section drops out once enough images have been saved
     * for this type.
     */
    @Override
    public void addModels(List<? extends EpoxyModel<?>> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        this.itemCount = models.size();

        ArrayList news = new ArrayList<>();

        String type = this.type;
        int savedImageCount;
        // String switch: each case matches a type's hash code and then confirms it with equals. A
        // failed equals falls into the next case, which checks again, and so on down to default,
        // so an unknown type reads the restyle counter.
        switch (type.hashCode()) {
            case 1809818572:
                if (type.equals("REMOVAL")) {
                    Context appContext = IxveLioApplication.instance;
                    if (appContext != null) {
                        savedImageCount =
                                appContext
                                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                        .getInt("SAVED_REMOVE_IMAGE_COUNT", 0);

                    } else {
                        // The application instance must be set before the picker builds; otherwise
                        // this throws an UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    break;
                }
                // fall through
            case 62425172:
                if (type.equals("ANIME")) {
                    Context appContext = IxveLioApplication.instance;
                    if (appContext != null) {
                        savedImageCount =
                                appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                        .getInt("SAVED_ANIME_IMAGE_COUNT", 0);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    break;
                }
                // fall through
            case -885174642:
                if (type.equals("ENHANCE")) {
                    Context appContext = IxveLioApplication.instance;
                    if (appContext != null) {
                        savedImageCount =
                                appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                        .getInt("SAVED_ENHANCE_IMAGE_COUNT", 0);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    break;
                }
                // fall through
            default:
                Context appContext = IxveLioApplication.instance;
                if (appContext != null) {
                    savedImageCount =
                            appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                    .getInt("SAVED_RESTYLE_IMAGE_COUNT", 0);

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
        }
        // The limit comes from remote config and falls back to 3 when unset. For example, with no
        // config and 2 saved images the section shows, with 3 saved it is hidden, and a limit of 0
        // hides it for any non-negative count.
        Integer hideSuggestionImagesAfterSaved =
                RemoteConfigRepository.INSTANCE.getFetchConfig().getHideSuggestionImagesAfterSaved();
        int suggestionLimit =
                hideSuggestionImagesAfterSaved != null ? hideSuggestionImagesAfterSaved.intValue() : 3;
        if (savedImageCount < suggestionLimit) {
            HeaderEpoxyModel suggestionHeader = new HeaderEpoxyModel();
            suggestionHeader.id("SUGGESTION_IMAGE_ID");
            String suggestionTitle =
                    this.context.getString(
                            R.string.image_picker_section_suggested_images);
            suggestionHeader.title = suggestionTitle;
            suggestionHeader.suffixImageRes = R.drawable.ic_star_24dp;
            // Empty count, so the suggestion header shows no number.
            suggestionHeader.imageCount = "";
            // Headers and the empty tile all span 3 columns, a full row on a 3-column grid.
            suggestionHeader.spanSizeOverride(ImagePickerController::spanSizeHeader);
            news.add(suggestionHeader);
            Iterable<Integer> ids;
            String sampleType = this.type;
            switch (sampleType.hashCode()) {
                case 1809818572:
                    if (sampleType.equals("REMOVAL")) {
                        ids = sampleImages;
                        break;
                    }
                    // fall through
                case 62425172:
                    if (sampleType.equals("ANIME")) {
                        ids = animeSamples;
                        break;
                    }
                    // fall through
                case -885174642:
                    if (sampleType.equals("ENHANCE")) {
                        ids = enhanceSample;
                        break;
                    }
                    // fall through
                default:
                    ids = restyleSamples;
            }

            // The size hint is the list's size, or 10 if ids is not a collection; each list here
            // holds three ids.
            List<Uri> sampleUris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Number id : ids) {
                int resId = id.intValue();
                // Builds a URI with the android.resource scheme, the package as authority and the
                // numeric resource id as the path, the form Android resolves to a packaged
                // resource.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("android.resource");
                builder.authority("ixvelio.app.remove");
                builder.appendEncodedPath(String.valueOf(resId));
                sampleUris.add(builder.build());
            }

            int position = 0;
            for (Uri imageUri : sampleUris) {
                int nextPosition = position + 1;
                // Position counts from 0; the negative check stops an index that has wrapped past
                // the int range.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                SnapImageEpoxyModel sampleModel = new SnapImageEpoxyModel();
                // Sample models are keyed by their URI string.
                sampleModel.id("SnapImageModelView", imageUri.toString());
                sampleModel.imageUri = imageUri;

                // Copied on each pass so that each listener logs its own index; for example, the
                // third sample reports position "2" as a string.
                int suggestionPosition = position;
                OnModelClickListener<SnapImageEpoxyModel, SnapImageModelBase.SnapImageHolder> suggestionClickListener =
                        (clickedModel, holder, view, clickPosition) -> {
                            ImagePickerListener imageListener = this.listener;
                            Uri selectedUri = clickedModel.imageUri;
                            Intrinsics.checkNotNullExpressionValue(selectedUri, "model.imageUri()");
                            // isSuggestion is true here, marking the URI as a bundled sample
                            // rather than a gallery image.
                            imageListener.onImageSelected(selectedUri, true);
                            Bundle bundle = new Bundle();
                            Bundle param =
                                    BundleKt.bundleOf(
                                            new Pair(
                                                    "position",
                                                    String.valueOf(suggestionPosition)));
                            bundle.putAll(param);
                            // The shared analytics instance.
                            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                            analytics.logEvent(
                                    "IMAGE_PICKER_SUGGESTED_IMAGE",
                                    bundle);
                        };

                sampleModel.clickListener = new WrappedEpoxyModelClickListener<>(suggestionClickListener);
                news.add(sampleModel);
                position = nextPosition;
            }
        }

        HeaderEpoxyModel albumHeader = new HeaderEpoxyModel();
        albumHeader.id("SELECTED_ALBUM_IMAGE_ID");
        SnapAlbum selectedAlbum = this.album;
        String albumTitle;
        // The title falls back to the all-photos string when no album is set or the album's name
        // is null.
        if (selectedAlbum == null || (albumTitle = selectedAlbum.albumName) == null) {
            albumTitle =
                    this.context.getString(
                            R.string.image_picker_section_all_photos);
            Intrinsics.checkNotNullExpressionValue(albumTitle, "context.getString(R.stri…icker_section_all_photos)");
        }

        albumHeader.title = albumTitle;
        // -1 is passed as the suffix icon, unlike the star used in the suggestion header.
        albumHeader.suffixImageRes = -1;
        String albumImageCount;
        // The count text is the album's image count as a string (42 gives "42"), or empty when no
        // album is set.
        if (this.album != null) {
            SnapAlbum currentAlbum = this.album;
            albumImageCount = Integer.valueOf(currentAlbum.imageCount).toString();

        } else {
            albumImageCount = null;
        }

        String emptyCount = "";
        String countText = albumImageCount != null ? albumImageCount : emptyCount;
        albumHeader.imageCount = countText;
        albumHeader.spanSizeOverride(ImagePickerController::spanSizeAlbumHeader);
        news.add(albumHeader);

        // With no paged models, the empty tile takes the place of the camera tile, and both ask
        // the listener for the camera. ENHANCE and unknown types get no camera tile when images
        // exist.
        if (models.isEmpty()) {
            EmptyImageEpoxyModel emptyModel = new EmptyImageEpoxyModel();
            emptyModel.id("EmptyImageEpoxyModel");
            emptyModel.spanSizeOverride(ImagePickerController::spanSizeEmpty);

            OnModelClickListener<EmptyImageEpoxyModel, EmptyImageModelBase.EmptyImageHolder> emptyClickListener =
                    (clickedModel, holder, view, clickPosition) -> onEmptyClick(this, clickedModel, holder, view, clickPosition);

            emptyModel.clickListener = new WrappedEpoxyModelClickListener<>(emptyClickListener);
            news.add(emptyModel);
        } else if (Intrinsics.areEqual(this.type, "REMOVAL") || Intrinsics.areEqual(this.type, "RESTYLE") || Intrinsics.areEqual(this.type, "ANIME")) {
            CameraEpoxyModel cameraModel = new CameraEpoxyModel();
            cameraModel.id("CameraModelView");

            OnModelClickListener<CameraEpoxyModel, CameraModelBase.CameraHolder> cameraClickListener =
                    (clickedModel, holder, view, clickPosition) -> onCameraClick(this, clickedModel, holder, view, clickPosition);

            cameraModel.clickListener = new WrappedEpoxyModelClickListener<>(cameraClickListener);
            news.add(cameraModel);
        }

        // Paged models go last, after the extra rows, and the combined list is passed on as a
        // copy.
        news.addAll(models);
        super.addModels(CollectionsKt.toList(news));
    }

    /**
     * Builds one gallery cell per paged item. A null item is a placeholder that has not loaded yet
     * and becomes a loading cell.
     */
    @Override
    public EpoxyModel<?> buildItemModel(int position, SnapImage item) {
        EpoxyModel<?> itemModel;
        if (item != null) {
            SnapImageEpoxyModel imageModel = new SnapImageEpoxyModel();
            itemModel = imageModel;
            Uri imageUri = item.uri;
            imageModel.imageUri = imageUri;

            // 64-bit hash of the image id, used as the model id
            Number[] ids = new Number[]{item.imageId};
            // With one id, the 31 multiplier acts on 0, so the result is just the mixed hash. For
            // example, hashCode 1 gives 1 ^ 1<<21 = 2097153, the shift by 35 leaves it unchanged,
            // and 2097153 ^ 2097153<<4 = 35651601. A null id gives 0.
            long hash = 0L;
            for (int index = 0; index < ids.length; index++) {
                Number id = ids[index];
                long scaled = hash * 31L;
                long value = id == null ? 0L : id.hashCode();
                long mixed = value ^ value << 21;
                mixed = mixed ^ mixed >>> 35;
                hash = scaled + (mixed ^ mixed << 4);
            }
            imageModel.id(hash);

            OnModelClickListener<SnapImageEpoxyModel, SnapImageModelBase.SnapImageHolder> galleryClickListener =
                    (clickedModel, holder, view, clickPosition) -> onGalleryImageClick(this, clickedModel, holder, view, clickPosition);

            imageModel.clickListener = new WrappedEpoxyModelClickListener<>(galleryClickListener);
        } else {
            itemModel = new LoadingEpoxyModel();
            itemModel.id("LoadingEpoxyModel");
        }

        return itemModel;
    }

    public final SnapAlbum getAlbum() {
        return this.album;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setAlbum(SnapAlbum album) {
        this.album = album;
    }

    /**
     * Forwards to Paging's submitData and returns the coroutine suspension marker when that call
     * suspends, otherwise Unit.
     */
    @Override
    public Object submitData(PagingData<SnapImage> pagingData, Continuation<? super Unit> $completion) {
        Object result = super.submitData(pagingData, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED
                ? result
                : Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * All three span functions ignore their arguments and return 3.
     */
    private static int spanSizeHeader(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static int spanSizeAlbumHeader(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    private static int spanSizeEmpty(int totalSpanCount, int position, int itemCount) {
        return 3;
    }

    /**
     * The camera tile and the empty tile both just request the camera.
     */
    private static void onCameraClick(
            ImagePickerController this$0,
            CameraEpoxyModel model,
            CameraModelBase.CameraHolder holder,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onCameraRequested();
    }

    private static void onEmptyClick(
            ImagePickerController this$0,
            EmptyImageEpoxyModel model,
            EmptyImageModelBase.EmptyImageHolder holder,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onCameraRequested();
    }

    /**
     * Gallery taps pass isSuggestion as false and log an event with an empty bundle, with no
     * position, unlike sample taps.
     */
    private static void onGalleryImageClick(
            ImagePickerController this$0,
            SnapImageEpoxyModel model,
            SnapImageModelBase.SnapImageHolder holder,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ImagePickerController.ImagePickerListener imageListener = this$0.listener;
        Uri imageUri = model.imageUri;
        Intrinsics.checkNotNullExpressionValue(imageUri, "model.imageUri()");
        imageListener.onImageSelected(imageUri, false);
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        analytics.logEvent(
                "IMAGE_PICKER_GALLERY", bundle);
    }
}
