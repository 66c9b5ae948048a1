package mapping

import app.cart.model.Price
import app.cart3.CartPrice

/**
 * Maps the cart's wire prices to the app's price model.
 */
object ProtoMappers {

    /** The same amount and currency, with no discount. */
    fun toModel(price: CartPrice): Price = Price(price.amount, price.currency, null)
}
