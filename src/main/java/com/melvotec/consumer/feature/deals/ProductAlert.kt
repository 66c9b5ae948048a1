/*
 * Lists the problems the deals feature can report about a product action, each carrying only the
 * data needed to show or track it. Some are plain messages, while others carry the SKU, count and
 * tracking origin. In DealsFragment, only the two address objects lead to a dialog.
 */
package com.melvotec.consumer.feature.deals

import ageverification2.CartStatusProvider
import app.navigation2.ProductDetail
import app.ui2.MdqState

internal sealed class ProductAlert {

    data object NotInDeliveryAreaError : ProductAlert()

    data object NoAddressSelectedError : ProductAlert()

    /**
     * The message is nullable, so the UI that shows it has to handle a missing text.
     */
    data class GeneralError(val text: String?) : ProductAlert()

    data class OutOfStockError(
        val sku: String,
        val priceForTracking: String,
        val screenName: String
    ) : ProductAlert()

    data class MaxProductCountError(val text: String) : ProductAlert()

    data class FeeAlert(val text: String) : ProductAlert()

    /**
     * Carries the MDQ state with the SKU and the count that was attempted, for display and
     * tracking.
     */
    data class MdqReached(
        val state: MdqState,
        val sku: String,
        val newCount: Long,
        val trackingOrigin: ProductDetail
    ) : ProductAlert()

    data class AgeVerificationRequired(
        val result: CartStatusProvider.CartStatus.AgeVerificationRequired,
        val trackingOrigin: ProductDetail,
    ) : ProductAlert()
}
