// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melvotec.consumer.feature.deals

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Passes itself back into DealsViewModel.loadProductDetails; its public mutable fields hold the
 * values and label kept between calls.
 */
internal class DealsContinuation(
    @JvmField val outer: DealsViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var acknowledgement: DealsAction.MdqAcknowledged? = null

    @JvmField
    var impressions: DealsViewModel? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in the sign bit leaves the lower bits unchanged, so a label of 1 becomes
        // Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        // null goes in as the first argument, and this object goes in as the continuation.
        return outer.loadProductDetails(null, this)
    }
}
