/*
 * One-off home screen events, kept apart from the persistent HomeUiState. Data objects signal a
 * fixed situation, while data classes carry the text, sheet state or result needed to react.
 */
package com.melvotec.consumer.feature.home

import app.addressbook.BottomSheetAddressState
import ageverification2.CartStatusProvider
import app.delivery2.TooltipState
import app.navigation2.ProductDetail

sealed interface HomeEvent {
    data class GeneralError(val text: String) : HomeEvent
    data class FeeNotification(val text: String) : HomeEvent
    data object NotInDeliveryAreaError : HomeEvent
    data class MaxProductCountError(val text: String) : HomeEvent
    /**
     * Besides the SKU, carries a price string and screen name used for tracking.
     */
    data class OutOfStockError(val sku: String, val priceForTracking: String, val screenName: String) : HomeEvent
    data object PreferencesReminder : HomeEvent
    data class AddressTooltip(val state: TooltipState) : HomeEvent
    data class ShowAddressSelection(val state: BottomSheetAddressState) : HomeEvent
    /**
     * Carries the cart status result that required verification, plus the product-detail origin
     * for tracking.
     */
    data class AgeVerificationRequired(val result: CartStatusProvider.CartStatus.AgeVerificationRequired, val trackingOrigin: ProductDetail) : HomeEvent
    data object NoAddressSelectedError : HomeEvent
    data object RequestAppRating : HomeEvent
    data object ScheduledDelivery : HomeEvent
}
