/*
 * Epoxy model that inflates the view_service layout and, as a GeneratedModel, has Epoxy verify its
 * state between being added to a controller and binding, and again after binding. Its identity for
 * diffing is the superclass state plus service, style and whether any click listener exists;
 * replacing one listener with another does not make two models unequal.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public class ServiceEpoxyModel extends BaseServiceEpoxyModel implements GeneratedModel<BaseServiceEpoxyModel.Holder> {

    @Override
    public int getDefaultLayout() {
        return R.layout.view_service;
    }

    @Override
    public BaseServiceEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // A fresh holder is created for every call; the parent is ignored.
        return new BaseServiceEpoxyModel.Holder();
    }

    @Override
    public void unbind(BaseServiceEpoxyModel.Holder holder) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BaseServiceEpoxyModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BaseServiceEpoxyModel.Holder holder, int position) {
        // Catches changes made to the model during bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo so the recorded state matches the model as added.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<BaseServiceEpoxyModel.Holder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        ServiceEpoxyModel that = (ServiceEpoxyModel) o;
        if ((service != null) ? !service.equals(that.service) : that.service != null) return false;
        // Zero is handled apart: it matches only zero, and other styles must match exactly.
        if ((style != 0) ? !(Intrinsics.areEqual(style, that.style)) : that.style != 0)
            return false;
        // Only null versus non-null matters, so listener changes alone never trigger a rebind.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These zero terms leave collisions unchanged, since multiplying by 31 is reversible for
        // int arithmetic.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (service != null ? service.hashCode() : 0);
        result = 31 * result + ((style != 0) ?  Integer.hashCode(style) : 0);
        // Mirrors equals: 1 for any listener, 0 for none.
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // An unknown style code, such as 3, prints as null via ModelUtils.styleName.
        return "ServiceEpoxyModel_{" +
                "service=" + service +
                ", style=" + ModelUtils.styleName(style) +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
