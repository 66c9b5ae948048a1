/*
 * Saves the query and outcome of a suspended SearchViewModel.parseDeeplink call. invokeSuspend
 * stores the new outcome, flags the resumption and calls parseDeeplink again with this object as
 * its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class QueryContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var query: String? = null
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.parseDeeplink(null, null, this)
    }
}
