/*
 * Cart row holding an amount as text, compared by value.
 */
package app.cart.items

import app.layout.ButtonStyleHost

data class CartSubTotal(val amount: String) : ButtonStyleHost
