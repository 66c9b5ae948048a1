/*
 * Holds the suspended state of ProductListViewModel.updateState, keeping the w0_2 value saved
 * across the suspension. When resumed, it stores the result, sets the resumed flag and calls
 * updateState again with null and itself as the continuation.
 */
package app.inject

import Yt.w0_2
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateStateContinuation(
    val owner: ProductListViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedFlow: w0_2<*>? = null
    var savedValue: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedValue = result
        // Sign bit marks a resumed call.
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return owner.updateState(null, this)
    }
}
