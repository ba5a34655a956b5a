/*
 * Builds the enhance screen's face strip as Epoxy models. It adds one entry for the original image
 * when a path is set, then one entry per face, and marks an entry selected when its id equals
 * selectedFaceId. Taps go through the private click handlers, which update selectedFaceId, notify
 * the FaceListener, log an analytics event and request a model build so the new selection is
 * drawn. The setters for faces, image and selectable only store values. clear() and the click
 * handlers are the places that call requestModelBuild, so a caller that changes data must then
 * request a build itself.
 */
package ixvelio.app.remove.screen.enhance;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import androidx.core.os.BundleKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import enhance.EnhanceImageViewModel.Face;
import rk.AdditionalFaceEpoxyModel;
import rk.AdditionalFaceModelBase;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import ixvelio.app.remove.R;

public final class FacesController extends EpoxyController {

    private final Context context;
    /**
     * Path of the full image; while it is null, buildModels emits no image entry and only face
     * entries appear.
     */
    private String originalImage;
    /**
     * Never null: it starts as the empty list, the setter rejects null, and clear() resets it to
     * empty.
     */
    private List<Face> additionalFaces = EmptyList.INSTANCE;
    /**
     * When false, every tap handler returns before changing the selection or logging: face taps
     * return at once, and image taps either find the image already selected or stop at this check.
     */
    private boolean selectable = true;

    // Face id used for the entry that shows the original image
    private static final int IMAGE_ID = -1000;
    /**
     * Epoxy id of the image entry. setOriginalImage replaces it with a fresh UUID, so Epoxy diffs
     * a newly set image as a different item rather than as an update of the old one.
     */
    private String imageId = UUID.randomUUID().toString();

    public static final Companion Companion = new Companion(null);

    /**
     * Read when a tap happens, not when models are built, so a listener set later still receives
     * taps; while it is null, callbacks are skipped.
     */
    private FaceListener listener;

    /**
     * Only copied into analytics events as the model parameter.
     */
    private int selectedModel;
    /**
     * Holds IMAGE_ID when the image entry is selected and a face id when a face is selected; after
     * clear() it is null, and then no entry shows as selected.
     */
    private Integer selectedFaceId = IMAGE_ID;

    public FacesController(Context context) {
        this.context = context;
    }

    @Override
    public void buildModels() {
        // The image entry carries the path but no bitmap and is always highlighted. Its taps go to
        // onImageClick rather than the face handler.
        if (originalImage != null) {
            AdditionalFaceEpoxyModel imageModel = new AdditionalFaceEpoxyModel();
            // Every setter below is preceded by mutate(), which the model runs before each change; keep
            // that pairing when adding fields.
            imageModel.id("AdditionalFaceEpoxyModel", imageId);
            imageModel.mutate();
            imageModel.bitmap = null;
            imageModel.mutate();
            imageModel.faceId = IMAGE_ID;
            imageModel.mutate();
            imageModel.imagePath = originalImage;
            String subtitle = context.getString(R.string.editor_enhance_subtitle_image);
            imageModel.mutate();
            imageModel.subtitle = subtitle;

            boolean imageSelected = selectedFaceId != null && IMAGE_ID == selectedFaceId;
            imageModel.mutate();
            imageModel.isSelected = imageSelected;
            imageModel.mutate();
            imageModel.highlighted = true;
            OnModelClickListener<AdditionalFaceEpoxyModel, AdditionalFaceModelBase.AdditionalFaceHolder> imageClickListener =
                    (model, holder, view, position) -> onImageClick(this, model, holder, view, position);
            imageModel.mutate();
            imageModel.clickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
            add(imageModel);
            imageModel.validateAddedTo(this);
        }

        // Face entries are keyed by the face id as a string and show the face bitmap with no path,
        // the reverse of the image entry.
        for (Face face : additionalFaces) {
            AdditionalFaceEpoxyModel faceModel = new AdditionalFaceEpoxyModel();
            faceModel.id("AdditionalFaceEpoxyModel", String.valueOf(face.id));

            int faceId = face.id;
            faceModel.mutate();
            faceModel.faceId = faceId;
            Bitmap faceBitmap = face.bitmap;
            faceModel.mutate();
            faceModel.bitmap = faceBitmap;
            faceModel.mutate();
            faceModel.imagePath = null;
            // The subtitle is formatted with face.id + 1, so a face with id 0 is passed as 1.
            String faceSubtitle =
                    context.getString(R.string.editor_enhance_subtitle_face, face.id + 1);
            faceModel.mutate();
            faceModel.subtitle = faceSubtitle;

            int faceIdForSelection = face.id;
            boolean selectedFace = selectedFaceId != null && faceIdForSelection == selectedFaceId;
            faceModel.mutate();
            faceModel.isSelected = selectedFace;

            // A face's highlighted flag decides which branch onFaceClick takes when that face is
            // tapped.
            boolean highlighted = face.highlighted;
            faceModel.mutate();
            faceModel.highlighted = highlighted;

            OnModelClickListener<AdditionalFaceEpoxyModel, AdditionalFaceModelBase.AdditionalFaceHolder> faceClickListener =
                    (model, holder, view, position) -> onFaceClick(this, model, holder, view, position);
            faceModel.mutate();
            faceModel.clickListener = new WrappedEpoxyModelClickListener<>(faceClickListener);
            add(faceModel);
            faceModel.validateAddedTo(this);
        }
    }

    /**
     * Non-highlighted faces only report onFaceTapped and log a click event, without being
     * selected. A highlighted face that is not already selected becomes the selection. The
     * listener hears onFaceSelected only if a face with that id is still in additionalFaces, but
     * the strip is rebuilt and the event logged either way.
     */
    private static void onFaceClick(
            FacesController this$0,
            AdditionalFaceEpoxyModel model,
            AdditionalFaceModelBase.AdditionalFaceHolder holder,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!this$0.selectable) return;
        if (!model.highlighted) {
            Bundle bundle = new Bundle();
            if (this$0.listener != null) {
                this$0.listener.onFaceTapped();
            }
            // The face id and selectedModel are merged into the event bundle before it is logged.
            Bundle bundle2 = BundleKt.bundleOf(new Pair("face_id", Integer.valueOf(model.faceId)), new Pair("model", Integer.valueOf(this$0.selectedModel)));
            if (bundle != null) {
                bundle.putAll(bundle2);
            }
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle);

            return;
        }
        // Tapping the face that is already selected does nothing: there is no callback, no rebuild
        // and no event.
        if (this$0.selectedFaceId != null && this$0.selectedFaceId == model.faceId) return;
        this$0.selectedFaceId = model.faceId;
        // Linear search for the tapped id. For example, with faces of ids 0, 1 and 2, a tap on 1
        // stops at the second element, while an id no longer in the list leaves matchingElement
        // null.
        Iterator<Face> iterator = this$0.additionalFaces.iterator();
        Object matchingElement;
        while (true) {
            if (!iterator.hasNext()) {
                matchingElement = null;
                break;
            }

            Object element = iterator.next();
            Face it = (Face) element;
            if (it.id == model.faceId) {
                matchingElement = element;
                break;
            }
        }

        Face matchingFace = (Face) matchingElement;
        if (matchingFace != null) {
            FaceListener faceListener = this$0.listener;
            if (faceListener != null) {
                faceListener.onFaceSelected(model.faceId);
            }
        }

        // The rebuild moves isSelected from the previous entry to the tapped one.
        this$0.requestModelBuild();
        Bundle bundle = new Bundle();

        bundle.putAll(BundleKt.bundleOf(new Pair("face_id", Integer.valueOf(model.faceId)), new Pair("model", Integer.valueOf(this$0.selectedModel))));

        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_FACE", bundle);

    }

    /**
     * If the image is not already selected and taps are allowed, this selects it, calls
     * onImageSelected, rebuilds and logs an event with an empty bundle; otherwise it does nothing.
     */
    private static void onImageClick(
            FacesController this$0,
            AdditionalFaceEpoxyModel model,
            AdditionalFaceModelBase.AdditionalFaceHolder holder,
            View view,
            int position
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.selectedFaceId == null || this$0.selectedFaceId != IMAGE_ID) {
            if (!this$0.selectable) return;
            this$0.selectedFaceId = IMAGE_ID;
            FaceListener listener = this$0.listener;
            if (listener != null) {
                listener.onImageSelected();
            }

            this$0.requestModelBuild();
            Bundle bundle = new Bundle();
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_ENHANCE_CLICK_IMAGE", bundle);
        }
    }

    /**
     * Setting a path also renews imageId, even when the same path is set again. No build is
     * requested here.
     */
    public final void setOriginalImage(String imagePath) {
        this.originalImage = imagePath;
        this.imageId = UUID.randomUUID().toString();
    }

    public final String getOriginalImage() {
        return this.originalImage;
    }

    public final void setAdditionalFaces(List<Face> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.additionalFaces = value;
    }

    public final List<Face> getAdditionalFaces() {
        return this.additionalFaces;
    }

    public final boolean getSelectable() {
        return this.selectable;
    }

    public final void setSelectable(boolean value) {
        this.selectable = value;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final void setImageId(String imageId) {
        Intrinsics.checkNotNullParameter(imageId, "<set-?>");
        this.imageId = imageId;
    }

    public final FaceListener getListener() {
        return this.listener;
    }

    public final void setListener(FaceListener listener) {
        this.listener = listener;
    }

    public final int getSelectedModel() {
        return this.selectedModel;
    }

    public final void setSelectedModel(int selectedModel) {
        this.selectedModel = selectedModel;
    }

    public final Integer getSelectedFaceId() {
        return this.selectedFaceId;
    }

    public final void setSelectedFaceId(Integer selectedFaceId) {
        this.selectedFaceId = selectedFaceId;
    }

    /**
     * Empties the faces and clears the selection, then rebuilds. originalImage is kept, so the
     * image entry stays but shows as unselected.
     */
    public final void clear() {
        this.additionalFaces = EmptyList.INSTANCE;
        this.selectedFaceId = null;
        this.requestModelBuild();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * onFaceTapped fires for non-highlighted faces, onFaceSelected for a newly selected
     * highlighted face that is still listed, and onImageSelected for a newly selected image entry.
     */
    public interface FaceListener {

        void onFaceTapped();

        void onImageSelected();

        void onFaceSelected(int faceId);
    }
}
