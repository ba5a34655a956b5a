package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.DetectedObjectsView;
import ixvelio.app.remove.customview.EditToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;

/** View binding of res/layout/activity_edit_photo.xml (EditPhotoActivity). */
public final class EditPhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View aiToolTipAnchor;
    public final Button backButton;
    public final Button compareButton;
    public final DetectedObjectsView detectedObjectsView;
    public final EditToolsView editToolsView;
    public final View maskView;
    public final IxveLioPadView padView;
    public final Button redoButton;
    public final Button removeButton;
    public final Button saveButton;
    /**
     * A ViewStub leaves the hierarchy once inflated, so after that this field refers to a detached
     * stub, not the inflated view.
     */
    public final ViewStub tutorialView;
    public final Button undoButton;

    public EditPhotoBinding(ConstraintLayout root, View aiToolTipAnchor, Button backButton, Button compareButton,
            DetectedObjectsView detectedObjectsView, EditToolsView editToolsView, View maskView,
            IxveLioPadView padView, Button redoButton, Button removeButton, Button saveButton,
            ViewStub tutorialView, Button undoButton) {
        this.root = root;
        this.aiToolTipAnchor = aiToolTipAnchor;
        this.backButton = backButton;
        this.compareButton = compareButton;
        this.detectedObjectsView = detectedObjectsView;
        this.editToolsView = editToolsView;
        this.maskView = maskView;
        this.padView = padView;
        this.redoButton = redoButton;
        this.removeButton = removeButton;
        this.saveButton = saveButton;
        this.tutorialView = tutorialView;
        this.undoButton = undoButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are dropped at inflation.
     */
    public static EditPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditPhotoBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the first missing view in this order throws.
        // Each find result is cast to its constructor parameter type, so a mismatched view throws
        // ClassCastException here; rootView must be a ConstraintLayout.
        return new EditPhotoBinding((ConstraintLayout) rootView, find(rootView, R.id.aiToolTipAnchor),
                find(rootView, R.id.backButton), find(rootView, R.id.compareButton),
                find(rootView, R.id.detectedObjectsView), find(rootView, R.id.editToolsView),
                find(rootView, R.id.maskView), find(rootView, R.id.padView), find(rootView, R.id.redoButton),
                find(rootView, R.id.removeButton), find(rootView, R.id.saveButton),
                find(rootView, R.id.tutorialView), find(rootView, R.id.undoButton));
    }

    /**
     * Shared by bind: throws instead of returning null, naming the missing id.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
