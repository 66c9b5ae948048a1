/*
 * Contract that returns the checkout's payment methods as a Result, passing the retry flag
 * through.
 */
package com.melvotec.consumer.checkout.usecase

interface PaymentMethodsFetcher {
    suspend operator fun invoke(retry: Boolean): Result<CheckoutPaymentMethods>
}
