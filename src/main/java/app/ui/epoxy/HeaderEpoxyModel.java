/*
 * Supplies the Epoxy hooks for a section header: the layout, a fresh holder, and state checks
 * before and after each bind. Unlike the listener models, all three header fields enter equality
 * and hash by value, so a change to the title, the count text or the icon resource makes the model
 * differ and be rebound.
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
 * Concrete header model: supplies the layout, the holder, equality and bind-time validation.
 *
 * @see HeaderModelBase
 */
public class HeaderEpoxyModel extends HeaderModelBase implements GeneratedModel<HeaderModelBase.HeaderHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state once the model is in the controller, for the checks in handlePreBind and
    // handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.view_header_layout;
  }

  @Override
  public void unbind(HeaderModelBase.HeaderHolder holder) {
    // no extra work
  }

  @Override
  public HeaderModelBase.HeaderHolder createNewHolder(ViewParent parent) {
    return new HeaderModelBase.HeaderHolder();
  }

  @Override
  public void handlePostBind(HeaderModelBase.HeaderHolder obj, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<HeaderModelBase.HeaderHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "HeaderEpoxyModel_{"
        + "title=" + title
        + ", imageCount=" + imageCount
        + ", suffixImageRes=" + suffixImageRes
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HeaderEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderEpoxyModel that = (HeaderEpoxyModel) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (imageCount != null ? !imageCount.equals(that.imageCount) : that.imageCount != null) {
      return false;
    }
    // suffixImageRes is a plain int compared directly, so two headers that both hold -1 are equal
    // on this field.
    return suffixImageRes == that.suffixImageRes;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty hash slots
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (imageCount != null ? imageCount.hashCode() : 0);
    // With a super hash of 1, a null title and count, and -1 here, the running value is 887503681
    // before this step; 31 times that wraps in int to 1742810335, so the result is 1742810334.
    result = 31 * result + suffixImageRes;
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, HeaderModelBase.HeaderHolder object, int position) {
    // Throws with this message if the title, the count or the icon was changed after the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
