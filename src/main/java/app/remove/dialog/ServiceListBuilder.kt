package app.remove.dialog

import android.view.View
import app.epoxy.ServiceEpoxyModel
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.SnapService

/**
 * The saved-image popup's list of other tools: one service card each; a click hands that tool
 * to the popup's onActionSelected.
 */
class ServiceListBuilder(
    private val services: List<SnapService>,
    private val dialog: SaveFinishDialog,
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        services.forEach { service ->
            val tool = SaveFinishDialog.ToolKind.values().firstOrNull { it.key == service.service }
            ServiceEpoxyModel().apply {
                // The service key makes each model id unique. Two services with the same key would
                // collide in Epoxy.
                id("ServiceView", service.service)
                this.service = service
                // Three or more cards get style 1; one or two get style 2.
                style = if (services.size > 2) 1 else 2
                // A service with no matching ToolKind still gets a card, but clicking it does
                // nothing.
                clickListener = View.OnClickListener { tool?.let { dialog.onActionSelected?.invoke(it) } }
            }.addTo(controller)
        }
    }
}
