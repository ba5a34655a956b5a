package app.epoxy;

/**
 * The tools sheet's service item: bound as Home's service card is (same views, same holder).
 */
public abstract class BaseServiceBottomSheetEpoxyModel extends BaseServiceEpoxyModel {
}
