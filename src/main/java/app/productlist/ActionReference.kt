/*
 * Wraps a ProductListViewModel as a plain (ProductListEvent) -> Unit, passing each invoked event
 * straight to its onEvent.
 */
package app.productlist

import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListViewModel

class ActionReference(
    private val viewModelRef: ProductListViewModel
) : (ProductListEvent) -> Unit {
    override fun invoke(event: ProductListEvent) {
        viewModelRef.onEvent(event)
    }
}
