package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_image_picker.xml. */
public final class ImagePickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * This is the included layout's binding, not a View. It is built from the view found under
     * R.id.adView.
     */
    public final PickerNativeAdBinding adView;
    public final ImageButton ibBack;
    public final ImageView ivToggle;
    public final ConstraintLayout layoutAlbum;
    public final LinearLayout layoutSelectedAlbum;
    public final EpoxyRecyclerView rvAlbum;
    public final EpoxyRecyclerView rvGallery;
    public final TextView tvTitle;

    /**
     * Stores the views as given without checks. Only bind ensures none is null.
     */
    public ImagePickerBinding(ConstraintLayout root, PickerNativeAdBinding adView, ImageButton ibBack, ImageView ivToggle, ConstraintLayout layoutAlbum, LinearLayout layoutSelectedAlbum, EpoxyRecyclerView rvAlbum, EpoxyRecyclerView rvGallery, TextView tvTitle) {
        this.root = root;
        this.adView = adView;
        this.ibBack = ibBack;
        this.ivToggle = ivToggle;
        this.layoutAlbum = layoutAlbum;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.rvAlbum = rvAlbum;
        this.rvGallery = rvGallery;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and stays detached.
     */
    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImagePickerBinding bind(View rootView) {
        // id tracks the current lookup, so the exception names the first missing view in the order
        // adView, ibBack, ivToggle, layoutAlbum, layoutSelectedAlbum, rvAlbum, rvGallery, tvTitle.
        int id = R.id.adView;
        View adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            // Runs as soon as the include is found, before ibBack is looked up. Any failure inside
            // PickerNativeAdBinding.bind therefore surfaces ahead of the remaining checks here.
            PickerNativeAdBinding adViewBinding = PickerNativeAdBinding.bind(adView);
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack != null) {
                id = R.id.ivToggle;
                ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
                if (ivToggle != null) {
                    id = R.id.layoutAlbum;
                    ConstraintLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
                    if (layoutAlbum != null) {
                        id = R.id.layoutSelectedAlbum;
                        LinearLayout layoutSelectedAlbum = ViewBindings.findChildViewById(rootView, id);
                        if (layoutSelectedAlbum != null) {
                            id = R.id.rvAlbum;
                            EpoxyRecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
                            if (rvAlbum != null) {
                                id = R.id.rvGallery;
                                EpoxyRecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
                                if (rvGallery != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Passes the include's binding, not its raw view. The cast
                                        // fails with ClassCastException if the layout's top view
                                        // is not a ConstraintLayout.
                                        return new ImagePickerBinding((ConstraintLayout) rootView, adViewBinding, ibBack, ivToggle, layoutAlbum, layoutSelectedAlbum, rvAlbum, rvGallery, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id is that view's id, and the message shows
        // its resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
