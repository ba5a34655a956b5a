/*
 * Supplies the Epoxy hooks for the camera item: the layout, a fresh holder, and state checks
 * around each bind against what was recorded when the model was added. Its only own state is the
 * click listener, which equality and hash see only as present or absent.
 */
package app.ui.epoxy;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

/**
 * Concrete camera model: supplies the layout, the holder, equality and bind-time validation.
 *
 * @see CameraModelBase
 */
public class CameraEpoxyModel extends CameraModelBase implements GeneratedModel<CameraModelBase.CameraHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state after super.addTo, so the pre-bind and post-bind checks have something to
    // compare with.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_camera;
  }

  @Override
  public void unbind(CameraModelBase.CameraHolder holder) {
    // no extra work
  }

  @Override
  public CameraModelBase.CameraHolder createNewHolder(ViewParent parent) {
    return new CameraModelBase.CameraHolder();
  }

  @Override
  public void handlePostBind(CameraModelBase.CameraHolder obj, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<CameraModelBase.CameraHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "CameraEpoxyModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CameraEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CameraEpoxyModel that = (CameraEpoxyModel) o;
    // Two camera models that both have a listener are equal whatever those listeners are, and the
    // base class compares the rest.
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty hash slots
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // With a super hash of 2, the four multiplies give 1847042, and a set listener then makes it
    // 57258303.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CameraModelBase.CameraHolder object, int position) {
    // Throws with this message if the listener was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
