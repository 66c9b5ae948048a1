/*
 * Carries the locals of a suspended SearchViewModel.loadRecommendedProducts call: query and
 * language, its collections and iterator, RecommendationProduct, AgeGateway and SearchEvent
 * values, and five integer counters. invokeSuspend records the outcome, flags the resumption and
 * calls loadRecommendedProducts again with this object so it continues from these saved values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import ageverification2.AgeGateway
import app.navigation2.ProductDetail
import com.melvotec.consumer.feature.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import recommendations.RecommendationProduct

class ListingContinuation(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var query: String? = null
    var language: String? = null
    var collected: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var filter: RecommendationProduct? = null
    var item: AgeGateway? = null
    var value: Any? = null
    var section: ProductDetail.SearchEvent? = null
    var pending: Collection<*>? = null
    var index = 0
    var count = 0
    var total = 0
    var position = 0
    var limit = 0
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this call as a resumption
        flags = flags or Int.MIN_VALUE
        return owner.loadRecommendedProducts(null, this)
    }
}
