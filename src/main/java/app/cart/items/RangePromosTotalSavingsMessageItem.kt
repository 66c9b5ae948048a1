/*
 * Cart row holding total savings as text, compared by value.
 */
package app.cart.items

import app.layout.ButtonStyleHost

data class RangePromosTotalSavingsMessageItem(
    val totalSavings: String
) : ButtonStyleHost
