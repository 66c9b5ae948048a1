/*
 * Predicate whose test depends on kind. Kind zero casts the value to Rejection and checks whether
 * its reason is AgeVerificationRequired. Any other kind casts the value to Char and matches 'T' or
 * 't'.
 */
package app.orderagain

import cart.add.AgeVerificationRequired
import cart.add.Rejection

class ProductFilter(val kind: Int) : (Any) -> Boolean {

    override fun invoke(value: Any): Boolean {
        when (kind) {
            0 -> {
                val r = value as Rejection
                return r.reason is AgeVerificationRequired
            }
            else -> return (value as Char) == 'T' || value == 't'
        }
    }
}
