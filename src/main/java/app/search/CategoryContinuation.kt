/*
 * Keeps the suspended state of SearchViewModel.handleSearchAction, including the TileEvent and
 * view model, in its fields, and invokeSuspend re-enters that method with this object so the call
 * continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.product2.TileEvent
import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CategoryContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var event: TileEvent? = null
    var viewModel: SearchViewModel? = null
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome is stored before re-entry so it travels with this object into
        // handleSearchAction.
        this.result = result
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.handleSearchAction(null, this)
    }
}
