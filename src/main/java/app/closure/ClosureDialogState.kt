/*
 * Holds the closure dialog's text and closure case, and is hidden by default.
 */
package app.closure

import app.cart.model.CartData.ClosureCase

data class ClosureDialogState(
    val isVisible: Boolean = false,
    val title: String = "",
    val message: String = "",
    val buttonText: String = "",
    val closureCase: ClosureCase = ClosureCase.REGULAR
)
