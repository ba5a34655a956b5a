/*
 * Epoxy model that inflates the service bottom sheet layout and, as a GeneratedModel, lets Epoxy
 * check that its state is not changed after being added to a controller or while binding. equals
 * and hashCode combine the superclass result with service, style and only whether a click listener
 * is set, so Epoxy's diffing sees a model whose listener was swapped for another non-null one as
 * unchanged.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public class ServiceBottomSheetEpoxyModel extends BaseServiceBottomSheetEpoxyModel
        implements GeneratedModel<BaseServiceBottomSheetEpoxyModel.Holder> {

    @Override
    public int getDefaultLayout() {
        return R.layout.view_service_bottom_sheet;
    }

    @Override
    public BaseServiceBottomSheetEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // The parent is not used; every call returns a fresh holder.
        return new BaseServiceBottomSheetEpoxyModel.Holder();
    }

    @Override
    public void unbind(BaseServiceBottomSheetEpoxyModel.Holder holder) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, BaseServiceBottomSheetEpoxyModel.Holder holder, int position) {
        // Compares the current state with what was recorded when the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(BaseServiceBottomSheetEpoxyModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the debug validation records the state that the pre- and
        // post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<BaseServiceBottomSheetEpoxyModel.Holder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ServiceBottomSheetEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        ServiceBottomSheetEpoxyModel that = (ServiceBottomSheetEpoxyModel) o;
        if ((service != null) ? !service.equals(that.service) : that.service != null) return false;
        // A style of 0 equals only another 0; any other style is compared by value.
        if ((style != 0) ? !(Intrinsics.areEqual(style, that.style)) : that.style != 0)
            return false;
        // Two different non-null listeners count as equal here, consistent with hashCode.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each constant zero term only multiplies the running value by 31, an odd number, so
        // distinct superclass hashes stay distinct.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (service != null ? service.hashCode() : 0);
        // Style 2 adds Integer.hashCode(2), which is 2; style 0 adds 0.
        result = 31 * result + ((style != 0) ?  Integer.hashCode(style) : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Style is printed as its label, so 1 shows SMALL and 0 shows null, followed by the
        // superclass text.
        return "ServiceBottomSheetEpoxyModel_{" +
                "service=" + service +
                ", style=" + ModelUtils.styleName(style) +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
