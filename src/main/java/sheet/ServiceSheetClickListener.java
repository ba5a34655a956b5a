package sheet;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.BaseServiceBottomSheetEpoxyModel;
import app.epoxy.ServiceBottomSheetEpoxyModel;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * The tools sheet's service items: a click closes the sheet, as its tool items do, and opens that
 * service's tool (HomeActivity.openService).
 */
public final class ServiceSheetClickListener implements OnModelClickListener<ServiceBottomSheetEpoxyModel, BaseServiceBottomSheetEpoxyModel.Holder> {
    public final HomeActivity activity;

    public ServiceSheetClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ServiceBottomSheetEpoxyModel model, BaseServiceBottomSheetEpoxyModel.Holder holder, View view, int position) {
        // The sheet is hidden before the tool opens, so it is already closing when the service
        // starts.
        activity.binding.toolsView.hide();
        HomeActivity.openService(activity, model.service.getService());
    }
}
