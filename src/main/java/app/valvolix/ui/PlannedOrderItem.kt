package app.valvolix.ui

/**
 * One time slot of a delivery day on the delivery-time screen: the ASAP window (AsapItemState) or
 * a planned slot (PlannedItemState). Its id is the delivery option's id, and status says how the
 * slot is drawn.
 */
abstract class PlannedOrderItem {
    abstract val id: String
    abstract val title: String
    abstract val status: ItemState

    enum class ItemState { DEFAULT, SELECTED, DISABLED }
}
