/*
 * An order-again action carrying an optional tracking type string, which may be null.
 */
package app.orderagain

data class OnContentButtonClicked(val trackingType: String?) : OrderAgainAction
