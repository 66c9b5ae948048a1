/*
 * Keeps a suspended SearchViewModel.handleAddToCartResult call alive, with the MdqReached status,
 * the ProductDetail origin and the view model held in its fields. On resume the outcome goes into
 * value rather than result, and handleAddToCartResult is called again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.navigation2.ProductDetail
import com.melvotec.consumer.feature.search.SearchViewModel
import ageverification2.CartStatusProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReloadContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var request: CartStatusProvider.CartStatus.MdqReached? = null
    var origin: ProductDetail? = null
    var viewModel: SearchViewModel? = null
    var value: Any? = null
    var flags = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.handleAddToCartResult(null, null, this)
    }
}
