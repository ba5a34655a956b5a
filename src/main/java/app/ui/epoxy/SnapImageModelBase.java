package app.ui.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import fa.q0_2;

import ixvelio.app.remove.R;

/**
 * Base for a single image tile; imageUri must be set before binding.
 */
public abstract class SnapImageModelBase extends EpoxyModelWithHolder<SnapImageModelBase.SnapImageHolder> {
    public Uri imageUri;
    public View.OnClickListener clickListener;

    @Override
    public void l(@NonNull SnapImageHolder holder) {
        ImageView imageView = holder.getImage();
        Uri uri = imageUri;
        if (uri == null) {
            // Throws at bind if imageUri was never set.
            q0_2.p("imageUri");
        }

        // load the image into the view
        n4.c_2 imageLoader = l7.f_2.h(imageView.getContext());
        x4.g_2.a_2 request = new x4.g_2.a_2(imageView.getContext());
        request.c = uri;
        request.c(imageView);
        request.b(true);
        // The request is sent here; it loads asynchronously into the view.
        imageLoader.b(request.a());
        // A null listener clears the handler on the recycled view.
        holder.getImage().setOnClickListener(clickListener);
    }

    public static final class SnapImageHolder extends EpoxyHolder {
        public ImageView imageView;

        @NonNull
        public final ImageView getImage() {
            ImageView view = this.imageView;
            if (view == null) {
                q0_2.p("image");
            }

            return view;
        }

        @Override
        public void bindView(@NonNull View itemView) {
            q0_2.g(itemView, "itemView");
            // Requires ivImage in the layout; a missing view throws at the check below.
            View findViewById = itemView.findViewById(R.id.ivImage);
            q0_2.f(findViewById, "itemView.findViewById(R.id.ivImage)");
            this.imageView = (ImageView) findViewById;
        }
    }
}
