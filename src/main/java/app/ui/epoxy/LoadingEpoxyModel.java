/*
 * Supplies the Epoxy hooks for a loading row that carries no data of its own: the layout, an empty
 * holder, and the same before- and after-bind state checks as the other models. With no fields,
 * equality and hash come wholly from the base model.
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
 * Concrete loading model: supplies the layout, the holder, equality and bind-time validation.
 *
 * @see LoadingModelBase
 */
public class LoadingEpoxyModel extends LoadingModelBase implements GeneratedModel<LoadingModelBase.LoadingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the base state after super.addTo, so the bind checks can still catch base-level
    // changes such as the id.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.loading_layout;
  }

  @Override
  public void unbind(LoadingModelBase.LoadingHolder holder) {
    // no extra work
  }

  @Override
  public LoadingModelBase.LoadingHolder createNewHolder(ViewParent parent) {
    return new LoadingModelBase.LoadingHolder();
  }

  @Override
  public void handlePostBind(LoadingModelBase.LoadingHolder obj, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel<LoadingModelBase.LoadingHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "LoadingEpoxyModel_{}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadingEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // There are no fields to compare, so two loading models are equal exactly when the base class
    // finds them equal.
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty hash slots
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // With a super hash of 5 this returns 5 × 923521 = 4617605; the result is only the base hash
    // scaled, so it changes only when that hash does.
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, LoadingModelBase.LoadingHolder object, int position) {
    // Fails with this message if base state, such as the id, was changed after the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
