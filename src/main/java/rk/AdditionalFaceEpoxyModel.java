package rk;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import ixvelio.app.remove.R;

/**
 * The concrete face entry (what Epoxy generates for AdditionalFaceModelBase). FacesController sets
 * the fields directly, calling mutate() before each change as the generated setters do.
 */
public class AdditionalFaceEpoxyModel extends AdditionalFaceModelBase implements GeneratedModel<AdditionalFaceModelBase.AdditionalFaceHolder> {

    /** Marks a field change: not allowed once the model is added to a built list. */
    public void mutate() {
        // Epoxy throws here once the model is in a built list (with validation on), so call it
        // before each field write, never after.
        onMutation();
    }

    /** Registers the model with the controller it was added to, for its change checks. */
    public void validateAddedTo(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_additional_face;
    }

    @Override
    public AdditionalFaceHolder createNewHolder(ViewParent parent) {
        return new AdditionalFaceHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AdditionalFaceHolder holder, int position) {
        // Compares with the state recorded when the model was added, so a field set after adding
        // throws here before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AdditionalFaceHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model joins the controller first; only then is its state recorded for the pre- and
        // post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<AdditionalFaceHolder> id(long id) {
        // Returns this model so the id call chains like the other setters.
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdditionalFaceEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        AdditionalFaceEpoxyModel that = (AdditionalFaceEpoxyModel) o;
        // Only whether a click listener is set counts, as in generated models.
        return faceId == that.faceId && isSelected == that.isSelected && highlighted == that.highlighted
                && Objects.equals(bitmap, that.bitmap) && Objects.equals(imagePath, that.imagePath)
                && Objects.equals(subtitle, that.subtitle) && (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with the listener reduced to set or not, so equal models
        // always hash alike.
        int result = super.hashCode();
        result = 31 * result + Objects.hashCode(bitmap);
        result = 31 * result + faceId;
        result = 31 * result + Objects.hashCode(imagePath);
        result = 31 * result + Objects.hashCode(subtitle);
        result = 31 * result + (isSelected ? 1 : 0);
        result = 31 * result + (highlighted ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdditionalFaceEpoxyModel_{faceId=" + faceId + ", imagePath=" + imagePath + ", subtitle=" + subtitle
                + ", isSelected=" + isSelected + ", highlighted=" + highlighted + "}" + super.toString();
    }
}
