/*
 * Holds the label and last outcome of a suspended SearchViewModel.openCategory call. On resume it
 * sets the sign bit of flags and calls openCategory again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PageContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.openCategory(0, null, this)
    }
}
