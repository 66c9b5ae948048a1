/*
 * Holds the suspended state of a refreshPaymentMethod call on the view model. When resumed, it
 * stores the result in resumeValue and calls refreshPaymentMethod again with itself and a null
 * event, so the call continues from its saved point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melvotec.consumer.feature.subscriptionplans

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewModelResumeContinuation(
    val viewModel: SubscriptionPlansViewModel,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var resumeValue: Any? = null
    var resumeState = 0
    var pendingResult: PaymentEvent.WalletItemSelectedEvent? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeValue = result
        // Sign bit marks the call as being resumed
        this.resumeState = this.resumeState or Int.MIN_VALUE
        return SubscriptionPlansViewModel.refreshPaymentMethod(viewModel, null, this)
    }
}
