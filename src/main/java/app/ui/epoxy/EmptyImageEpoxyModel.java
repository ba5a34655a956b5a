/*
 * Supplies the Epoxy hooks for the empty-image item: the layout, a fresh holder, and checks before
 * and after each bind that the model has not changed since it was added. Its only state, the click
 * listener, enters equality and hash only as set or unset.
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
 * Concrete empty-image model: supplies the layout, the holder, equality and bind-time validation.
 *
 * @see EmptyImageModelBase
 */
public class EmptyImageEpoxyModel extends EmptyImageModelBase implements GeneratedModel<EmptyImageModelBase.EmptyImageHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Follows super.addTo so that the later bind checks have the recorded state to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_empty_image_layout;
  }

  @Override
  public void unbind(EmptyImageModelBase.EmptyImageHolder holder) {
    // no extra work
  }

  @Override
  public EmptyImageModelBase.EmptyImageHolder createNewHolder(ViewParent parent) {
    return new EmptyImageModelBase.EmptyImageHolder();
  }

  @Override
  public void handlePostBind(EmptyImageModelBase.EmptyImageHolder obj, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<EmptyImageModelBase.EmptyImageHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "EmptyImageEpoxyModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EmptyImageEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyImageEpoxyModel that = (EmptyImageEpoxyModel) o;
    // Any two set listeners compare equal, so changing only which listener is attached does not
    // count as a model change.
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
    // With a super hash of 3, the four multiplies give 2770563; a null listener then yields
    // 85887453 and a set one yields 85887454.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, EmptyImageModelBase.EmptyImageHolder object, int position) {
    // Fails with this message if the listener was set or cleared after the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
