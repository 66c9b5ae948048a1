/*
 * Holds the suspended state of ProductListViewModel.onMdqReached, including the Mdq.Status.Reached
 * target and ProductDetail origin saved across the suspension. When resumed, it stores the result,
 * sets the resumed flag and calls onMdqReached again with null arguments and itself as the
 * continuation.
 */
package app.inject

import app.mdq.Mdq
import app.navigation2.ProductDetail
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnMdqReachedContinuation(
    val owner: ProductListViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedTarget: Mdq.Status.Reached? = null
    var savedOrigin: ProductDetail? = null
    var savedValue: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedValue = result
        // Sign bit marks a resumed call.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return owner.onMdqReached(null, null, this)
    }
}
