/*
 * Maps each ClosureType to the ClosureCase of the same name; the `when` has no else branch, so a
 * new type must get its own case here.
 */
package product.mapping

import app.cart.model.CartData.ClosureCase

internal fun ClosureType.map(): ClosureCase {
    return when (this) {
        ClosureType.REGULAR -> ClosureCase.REGULAR
        ClosureType.TEMPORARY -> ClosureCase.TEMPORARY
    }
}
