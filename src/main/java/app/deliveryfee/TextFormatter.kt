/*
 * Turns a nullable delivery tier price into currency text, returning an empty string when the
 * price is null.
 */
package app.deliveryfee

import app.dorrizo.DeliveryTierPrice
import app.ui.extensions.formatCurrency

object TextFormatter {

    fun format(price: DeliveryTierPrice?): String {
        return price?.let {
            it.amount.formatCurrency(it.currency, false)
        }.orEmpty()
    }
}
