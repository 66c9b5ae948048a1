/*
 * Saves the sku, origin, view model and newCount of a suspended SearchViewModel.addToCart call,
 * along with the last outcome. invokeSuspend flags the resumption and calls addToCart again with
 * this object, so the call continues from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.navigation2.ProductDetail
import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TrackContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var sku: String? = null
    var origin: ProductDetail? = null
    var viewModel: SearchViewModel? = null
    var newCount: Long = 0
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.addToCart(null, 0L, null, this)
    }
}
