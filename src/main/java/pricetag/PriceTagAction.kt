package pricetag

/** What a price tag reports: the quantity asked for. */
sealed class PriceTagAction {
    data class QuantityChanged(val quantity: Long) : PriceTagAction()
}
