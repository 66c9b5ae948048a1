/*
 * Holds the state of the suspending updateFavouriteStates in ProductDetailViewModel between
 * suspension points. The fields keep the loop over summary listings: the source collection, its
 * iterator, the current listing, the mapped item and the collection of results. This lets the loop
 * continue with the next listing after a resume. When the awaited call completes, invokeSuspend
 * stores its outcome and calls updateFavouriteStates again with this object, so that method picks
 * up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed.ui

import app.product.ProductSummaryState
import cart.sync.SummaryListing
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation(
  private val owner: ProductDetailViewModel,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Fields are public and mutable because updateFavouriteStates reads and writes them directly
     * each time it suspends or resumes.
     */
    var collectedItems: Collection<SummaryListing>? = null
    var iterator: Iterator<SummaryListing>? = null
    var currentItem: ProductSummaryState? = null
    var listing: SummaryListing? = null
    var resultItems: Collection<ProductSummaryState>? = null

    var index: Int = 0
    var count: Int = 0
    /**
     * The value or failure the last suspension point resumed with, read by updateFavouriteStates
     * when it re-enters.
     */
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the state machine.
        stateBits = stateBits or Integer.MIN_VALUE
        return owner.updateFavouriteStates(this)
    }
}
