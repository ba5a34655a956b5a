/*
 * Supplies the Epoxy hooks for an image cell: the layout, a fresh holder, and checks before and
 * after each bind against the state recorded when the model was added. Equality and hash cover the
 * image URI by value and the click listener only by presence, so a new URI makes the model differ
 * but a different listener does not.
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
 * Concrete image model: supplies the layout, the holder, equality and bind-time validation.
 *
 * @see SnapImageModelBase
 */
public class SnapImageEpoxyModel extends SnapImageModelBase implements GeneratedModel<SnapImageModelBase.SnapImageHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the pre-bind and post-bind checks have a recorded state to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_snap_image_view;
  }

  @Override
  public void unbind(SnapImageModelBase.SnapImageHolder holder) {
    // no extra work
  }

  @Override
  public SnapImageModelBase.SnapImageHolder createNewHolder(ViewParent parent) {
    return new SnapImageModelBase.SnapImageHolder();
  }

  @Override
  public void handlePostBind(SnapImageModelBase.SnapImageHolder obj, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<SnapImageModelBase.SnapImageHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SnapImageEpoxyModel_{"
        + "imageUri=" + imageUri
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SnapImageEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SnapImageEpoxyModel that = (SnapImageEpoxyModel) o;
    if (imageUri != null ? !imageUri.equals(that.imageUri) : that.imageUri != null) {
      return false;
    }
    // A URI match plus listeners that are both set, or both null, is enough for equality; which
    // listener is attached is not compared.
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
    // With a super hash of 1 and a null URI, the running value is 28629151 here; an absent
    // listener then gives 887503681 and a set one gives 887503682.
    result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SnapImageModelBase.SnapImageHolder object, int position) {
    // Throws with this message if the URI or the listener was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
