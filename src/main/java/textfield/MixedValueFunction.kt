/*
 * Id 0 returns the value cast to Long, and other ids besides 1 negate an Int. Id 1 formats
 * AvailableQuantities as SKU, colon, quantity, so SKU A1 with quantity 3 gives "A1:3".
 */
package textfield

import app.cart.model2.AvailableQuantities

class MixedValueFunction(val id: Int) : Function1<Any, Any> {
    override fun invoke(value: Any) : Any {
        return when(id){
            0 -> {
                value as Long
            }
            1 -> {
                val input = value as AvailableQuantities
                "${input.productSKU}:${input.quantity}"
            }
            else -> -(value as Int)
        }
    }

}
