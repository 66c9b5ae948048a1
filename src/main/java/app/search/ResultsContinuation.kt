/*
 * Saves two ArrayLists, items and filtered, across suspensions of
 * SearchViewModel.refreshRecommendations. invokeSuspend stores the outcome, flags the resumption
 * and calls refreshRecommendations with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultsContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var items: ArrayList<*>? = null
    var filtered: ArrayList<*>? = null
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.refreshRecommendations(this)
    }
}
