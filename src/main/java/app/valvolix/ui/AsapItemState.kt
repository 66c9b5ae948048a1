/*
 * A planned-order list item that also carries an ETA string.
 */
package app.valvolix.ui

data class AsapItemState(
    override val id: String,
    override val title: String,
    override val status: PlannedOrderItem.ItemState,
    val eta: String
) : PlannedOrderItem()
