/*
 * A planned-order list item holding only an id, a title and a status.
 */
package app.valvolix.ui

data class PlannedItemState(
    override val id: String,
    override val title: String,
    override val status: PlannedOrderItem.ItemState
) : PlannedOrderItem()
