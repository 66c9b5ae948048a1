package textfield

import app.cart.model2.AvailableQuantities

/**
 * Negating Int.MIN_VALUE overflows and returns Int.MIN_VALUE unchanged.
 */
class MixedValueFunction(val id: Int) : Function1<Any, Any> {
    override fun invoke(p0: Any) : Any {
        return when(id){
            0 -> {
                p0 as Long
            }
            1 -> {
                val input = p0 as AvailableQuantities
                "${input.productSKU}:${input.quantity}"
            }
            else -> -(p0 as Int)
        }
    }

}
