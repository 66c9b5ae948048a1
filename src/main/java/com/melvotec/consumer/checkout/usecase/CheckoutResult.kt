/*
 * Models the outcome of a checkout as a closed hierarchy. Success carries the order id and
 * optional action data, and CheckoutError groups six failure kinds, so a when over either level is
 * exhaustive.
 */
package com.melvotec.consumer.checkout.usecase

import app.cart3.RemoteCart
import app.checkout4.CheckoutError as ErrorOrigin
import app.cart.model2.AvailableQuantities
import app.checkout.delivery.ErrorTrackingData

sealed interface CheckoutResult {
    data class Success(
        val orderId: String,
        val actionData: String?,
    ) : CheckoutResult

    /**
     * The nested sealed level lets callers handle all failures together or branch on each kind.
     */
    sealed interface CheckoutError : CheckoutResult {

        data class FeeConflict(
            val remoteCart: RemoteCart,
        ) : CheckoutError

        data class HubClosed(
            val title: String,
            val message: String,
        ) : CheckoutError

        data class OrderAlreadyExists(
            val orderId: String?,
        ) : CheckoutError

        data class ApiError(
            val message: String?,
            val title: String?,
            val code: String?,
            val trackingData: ErrorTrackingData?,
        ) : CheckoutError

        /**
         * origin holds the lower-level checkout error, imported under the alias ErrorOrigin.
         */
        data class UnexpectedError(
            val origin: ErrorOrigin,
            val isCritical: Boolean,
        ) : CheckoutError

        data class ItemsOutOfStock(
            val items: List<AvailableQuantities>,
        ) : CheckoutError
    }
}
