/*
 * Lists the four actions the cancellation view model handles, each one a singleton object.
 */
package com.melvotec.consumer.feature.subscriptioncancel.landing.v2

sealed interface SubscriptionCancelEvent {
    data object OnScreenOpened : SubscriptionCancelEvent
    data object OnBackClick : SubscriptionCancelEvent
    data object OnKeepPrimeClick: SubscriptionCancelEvent
    data object OnContinueCancellationClick: SubscriptionCancelEvent
}
