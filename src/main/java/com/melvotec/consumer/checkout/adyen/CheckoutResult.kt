package com.melvotec.consumer.checkout.adyen

import com.adyen.checkout.components.core.ComponentError

/*
 *
 * This is the result of the checkout process.
 * The different results are:
 * [AdyenComponentError] if the Adyen Components have encountered an error,
 * [CheckoutDetailsError] if the checkout process has encountered an error,
 * [CheckoutError] if the checkout process has encountered an error,
 * [CheckoutSuccessful] if the checkout process has completed successfully.
 *
 */
sealed interface CheckoutResult {
    data class AdyenComponentError(val componentError: ComponentError) : CheckoutResult
    data class CheckoutDetailsError(val error: com.melvotec.consumer.checkout.usecase.CheckoutResult2.Error) :
        CheckoutResult

    /**
     * Qualified in full because the simple name CheckoutResult here means this sealed interface,
     * not the use case type.
     */
    data class CheckoutError(val error: com.melvotec.consumer.checkout.usecase.CheckoutResult.CheckoutError) :
        CheckoutResult

    data class CheckoutSuccessful(
        val orderId: String?
    ) : CheckoutResult

    /**
     * Nested results still extend CheckoutResult, so an exhaustive when over CheckoutResult must
     * cover them too.
     */
    sealed interface FinishedResult : CheckoutResult {
        data class Finished(val result: String?) : FinishedResult
        data class Error(val message: String?) : FinishedResult
        data object Cancelled : FinishedResult
    }
}
