/*
 * Holds the suspended state of ProductListViewModel.onTileEvent, keeping the TileEvent and view
 * model saved across the suspension. When resumed, it stores the result, sets the resumed flag and
 * calls onTileEvent again with a null event and itself as the continuation.
 */
package app.inject

import app.product2.TileEvent
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnTileEventContinuation(
    val owner: ProductListViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedSession: TileEvent? = null
    var savedFragment: ProductListViewModel? = null
    var savedValue: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedValue = result
        // Sign bit marks a resumed call.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return owner.onTileEvent(null, this)
    }
}
