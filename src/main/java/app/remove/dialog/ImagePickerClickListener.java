/*
 * On click, hands a stored image URI and boolean flag from an enhance mode sheet to its host
 * activity, but only when that host is the image picker screen.
 */
package app.remove.dialog;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickerClickListener implements View.OnClickListener {

    public final EnhanceModeSheet fragment;

    public final Uri uri;

    public final boolean enabled;

    public ImagePickerClickListener(EnhanceModeSheet fragment, Uri uri, boolean enabled) {
        this.fragment = fragment;
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        EnhanceModeSheet target1 = fragment;


        target1.getBinding();
        FragmentActivity target3 = target1.getActivity();

        ImagePickerActivity target2 = null;
        // instanceof is false both for other hosts and for a null activity once the sheet is
        // detached, so either case does nothing.
        if (target3 instanceof ImagePickerActivity) {
            target2 = (ImagePickerActivity) target3;
        }

        if (target2 != null) {
            // Flag is set before handing over the URI so handleImageForRemoveObject sees the new value;
            // nothing happens for other hosts.
            target2.setSampleImage(enabled);
            target2.handleImageForRemoveObject(uri);
        }

    }
}
