/*
 * Holds the locals of a suspended SearchViewModel.enrichPreviewProducts call: collections and an
 * iterator, a ButtonStyleHost, two ProductTileState values, four untyped values, five integer
 * counters and the last outcome. Its flag field is named resumeFlags, unlike the sibling classes,
 * but invokeSuspend uses it the same way before re-entering enrichPreviewProducts with this object
 * as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.layout.ButtonStyleHost
import app.product2.ProductTileState
import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchLoadContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var items: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var filter: ButtonStyleHost? = null
    var section: ProductTileState? = null
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    var collected: Collection<*>? = null
    var currentSection: ProductTileState? = null
    var pending: Collection<*>? = null
    var index = 0
    var count = 0
    var total = 0
    var position = 0
    var limit = 0
    var result: Any? = null
    var resumeFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return owner.enrichPreviewProducts(this)
    }
}
