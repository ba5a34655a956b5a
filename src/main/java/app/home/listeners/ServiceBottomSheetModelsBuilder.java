/*
 * Builds the Epoxy models for the services bottom sheet. Given a controller, it adds one model per
 * service in list order, and each model carries a click listener bound to the home activity.
 */
package app.home.listeners;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.epoxy.ServiceBottomSheetEpoxyModel;

import sheet.ServiceSheetClickListener;

import ixvelio.app.remove.data.SnapService;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ServiceBottomSheetModelsBuilder extends Lambda implements Function1 {
    public final List<SnapService> services;
    public final HomeActivity activity;

    public ServiceBottomSheetModelsBuilder(List<SnapService> services, HomeActivity activity) {
        super(1);
        this.services = services;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be an EpoxyController, and any other object fails this cast.
        EpoxyController controller = (EpoxyController) receiver;
        List<SnapService> services = this.services;
        HomeActivity activity = this.activity;

        for (SnapService service : services) {
            ServiceBottomSheetEpoxyModel model = new ServiceBottomSheetEpoxyModel();
            // The id is built from the service value, so two entries with the same service end up
            // sharing an id.
            model.id("ServiceBottomSheetEpoxyModel", service.getService());
            model.service = service;
            // The style depends on the whole list: four or more services use style 2, and three or
            // fewer use style 1.
            model.style = services.size() > 3 ? 2 : 1;
            ServiceSheetClickListener clickListener = new ServiceSheetClickListener(activity);
            model.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
            // addTo attaches the model to the controller that is currently building models.
            model.addTo(controller);
        }

        return Unit.INSTANCE;
    }
}
