/*
 * Shows or hides the brush-size preview from a visibility flag and a size. When the flag is set,
 * it makes the mask view visible, resizes it to a square of that size and passes the same size to
 * the pad view. When it is not set, it only removes the mask view from layout.
 */
package app.editor.handlers;

import android.view.View;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import databinding.EditPhotoBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ixvelio.app.remove.screen.editor.EditPhotoActivity;

public final class EditorPadSizeSetter extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public EditorPadSizeSetter(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public Object invoke(Object visible, Object size) {
        EditPhotoBinding editPhotoBinding;
        // Both arguments are unboxed; size accepts any Number and intValue truncates it, so 24.7
        // becomes 24.
        boolean booleanValue = ((Boolean) visible).booleanValue();
        int intValue = ((Number) size).intValue();
        if (booleanValue) {
            EditPhotoBinding editPhotoBinding2 = this.activity.binding;
            if (editPhotoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The view is made visible before it is resized, so the new size shows on the next
            // layout.
            editPhotoBinding2.maskView.setVisibility(View.VISIBLE);
            EditPhotoActivity editPhotoActivity = this.activity;
            editPhotoBinding = editPhotoActivity.binding;
            if (editPhotoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = editPhotoBinding.maskView.getLayoutParams();
            // Width and height take the same value, so the preview is square: a size of 40 gives a
            // view 40 by 40 pixels, while -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
            layoutParams.width = intValue;
            layoutParams.height = intValue;
            editPhotoBinding = editPhotoActivity.binding;
            if (editPhotoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The edited params object must be set back, because changing its fields alone does
            // not request a new layout.
            editPhotoBinding.maskView.setLayoutParams(layoutParams);
            editPhotoBinding = editPhotoActivity.binding;
            if (editPhotoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            editPhotoBinding.maskView.invalidate();
            editPhotoBinding = editPhotoActivity.binding;
            if (editPhotoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The pad view gets the size only in the visible branch, so hiding the preview leaves
            // the pad's last size unchanged.
            editPhotoBinding.padView.setPadSize(intValue);
        } else {
            editPhotoBinding = this.activity.binding;
            if (editPhotoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE rather than INVISIBLE, so the hidden preview takes no layout space.
            editPhotoBinding.maskView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
