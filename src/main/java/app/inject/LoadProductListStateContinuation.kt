/*
 * Holds the suspended state of ProductListViewModel.loadProductListState: when resumed, it stores
 * the result, marks itself as resumed and calls loadProductListState again, passing itself as the
 * continuation.
 */
package app.inject

import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadProductListStateContinuation(
    val owner: ProductListViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedFragment: ProductListViewModel? = null
    var savedValue: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedValue = result
        // Sign bit marks a resumed call.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return owner.loadProductListState(this)
    }
}
