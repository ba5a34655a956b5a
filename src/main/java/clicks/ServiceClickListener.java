package clicks;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.BaseServiceEpoxyModel;
import app.epoxy.ServiceEpoxyModel;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Home's service cards: a click opens that service's tool (HomeActivity.openService).
 */
public final class ServiceClickListener implements OnModelClickListener<ServiceEpoxyModel, BaseServiceEpoxyModel.Holder> {
    public final HomeActivity activity;

    public ServiceClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The model's own service, not position, picks the tool, so reordering cards needs no index
     * bookkeeping.
     */
    @Override
    public void onClick(ServiceEpoxyModel model, BaseServiceEpoxyModel.Holder holder, View view, int position) {
        HomeActivity.openService(activity, model.service.getService());
    }
}
