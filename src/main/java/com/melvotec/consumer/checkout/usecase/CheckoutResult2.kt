/*
 * Outcome of a checkout call: either the order id on success or an error with optional message,
 * title, code and tracking data.
 */
package com.melvotec.consumer.checkout.usecase

import app.checkout.delivery.ErrorTrackingData

sealed interface CheckoutResult2 {
    data class Success(val orderId: String) : CheckoutResult2
    data class Error(
        val message: String?,
        val title: String?,
        val code: String?,
        val trackingData: ErrorTrackingData?
    ) : CheckoutResult2
}
