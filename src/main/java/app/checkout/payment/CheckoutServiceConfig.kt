/*
 * Wraps the application object that PaymentRequestBuilder passes when resolving return URLs.
 */
package app.checkout.payment

import app.di2.BaseApplication

internal class CheckoutServiceConfig(
    val config: BaseApplication
)
