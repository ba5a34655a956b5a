/*
 * Supplies the Epoxy hooks for the album row: the layout, an empty holder, and checks before and
 * after each bind that the model has not changed since it was added to a controller. Equality and
 * hash cover the album by value but the click listener only by whether it is set, and these are
 * the values the checks and the controller's diffing compare.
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
 * Concrete album model: supplies the layout, the holder, equality and bind-time validation.
 *
 * @see AlbumModelBase
 */
public class AlbumEpoxyModel extends AlbumModelBase implements GeneratedModel<AlbumModelBase.AlbumHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that handlePreBind and handlePostBind have a recorded state to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_album_layout;
  }

  @Override
  public void unbind(AlbumModelBase.AlbumHolder holder) {
    // no extra work
  }

  @Override
  public AlbumModelBase.AlbumHolder createNewHolder(ViewParent parent) {
    return new AlbumModelBase.AlbumHolder();
  }

  @Override
  public void handlePostBind(AlbumModelBase.AlbumHolder obj, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<AlbumModelBase.AlbumHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "AlbumEpoxyModel_{"
        + "album=" + album
        + ", listener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AlbumEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AlbumEpoxyModel that = (AlbumEpoxyModel) o;
    if (album != null ? !album.equals(that.album) : that.album != null) {
      return false;
    }
    // Listeners count only by presence, so replacing one non-null listener with another leaves two
    // models equal and does not by itself mark the model as changed.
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
    // With a super hash of 1, the four multiplies above give 923521, a null album gives 28629151,
    // and a set listener then gives 887503682.
    result = 31 * result + (album != null ? album.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, AlbumModelBase.AlbumHolder object, int position) {
    // Fails with this message if any field was set after the model was added, so all setup must
    // happen before addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
