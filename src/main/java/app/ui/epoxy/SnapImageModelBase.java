/*
 * Single image cell. The holder looks up the ImageView under R.id.ivImage when bindView runs, and
 * bind hands imageUri to Coil to load into that view, then attaches the click listener to it. Both
 * the URI and the holder's view must be set, or the Kotlin checks throw.
 */
package app.ui.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public abstract class SnapImageModelBase extends EpoxyModelWithHolder<SnapImageModelBase.SnapImageHolder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull SnapImageHolder holder) {
        ImageView imageView = holder.getImage();
        Uri uri = imageUri;
        // A missing URI throws here, before any request is built, so no load is queued for a model
        // whose URI was never set.
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
        }

        // load the image into the view
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(uri);
        request.target(imageView);
        request.crossfade(true);
        // enqueue returns at once, and the image is set on the view later, crossfading in.
        imageLoader.enqueue(request.build());
        // The listener is set on the image view itself, and a recycled holder takes this model's
        // listener in place of the previous one.
        holder.getImage().setOnClickListener(clickListener);
    }

    public static final class SnapImageHolder extends EpoxyHolder {
        public ImageView imageView;

        @NonNull
        public final ImageView getImage() {
            ImageView view = this.imageView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("image");
            }

            return view;
        }

        @Override
        public void bindView(@NonNull View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.ivImage);
            // Throws if the layout has no view with that id, instead of storing a null that
            // getImage would only report later.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ivImage)");
            this.imageView = (ImageView) findViewById;
        }
    }
}
