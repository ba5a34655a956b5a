/*
 * Builds the Epoxy models for the home screen's service list. It adds models for at most the first
 * four services, and each model carries a click listener bound to the home activity.
 */
package app.home.listeners;

import clicks.ServiceClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.epoxy.ServiceEpoxyModel;

import ixvelio.app.remove.data.SnapService;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ServiceListModelsBuilder extends Lambda implements Function1 {

    public final List<SnapService> services;

    public final HomeActivity activity;

    public ServiceListModelsBuilder(List<SnapService> services, HomeActivity activity) {
        super(1);
        this.services = services;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        EpoxyController controller = (EpoxyController) receiver;
        int size = this.services.size();
        // The style comes from the full list size, not from the shown count. One or two services
        // give style 2, and three or more give style 1; with six services, style 1 is used and
        // only four models are added.
        int sizeType = 2;
        if (size > 2) {
            sizeType = 1;
        }

        // At most the first four services are shown
        Iterable shown = CollectionsKt.take(this.services, 4);
        HomeActivity activity = this.activity;

        // take is used here through a raw Iterable, so the elements are cast back to SnapService
        // for the loop.
        for (SnapService service : (Iterable<SnapService>) shown) {
            ServiceEpoxyModel model = new ServiceEpoxyModel();
            // The id is built from the service value, so repeated services would share an id.
            model.id("ServiceView", service.getService());
            model.service = service;
            model.style = sizeType;
            ServiceClickListener clickListener = new ServiceClickListener(activity);
            model.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
            model.addTo(controller);
        }

        return Unit.INSTANCE;
    }
}
