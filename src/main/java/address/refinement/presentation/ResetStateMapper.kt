/*
 * Kind 0 clears isUiBlocked on a view state. Any other kind returns a ProductTileState with its
 * wrapper hidden.
 */
package address.refinement.presentation

import app.product2.ProductTileState

class ResetStateMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as AddressRefinementViewState).copy(isUiBlocked = false)
        else -> (o as ProductTileState).copyWith(isWrapperVisible = false)
    }
}
