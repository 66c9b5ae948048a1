/*
 * Lists every action the cancel-reasons view model receives through onEvent; only reason selection
 * and free-text input carry data.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

sealed interface ReasonsEvent {
    data object OnScreenOpened : ReasonsEvent
    data class OnReasonSelected(val reasonId: String) : ReasonsEvent
    data class OnOtherInputChanged(val input: String) : ReasonsEvent
    data object OnBackClick : ReasonsEvent
    data object OnKeepPrimeClick : ReasonsEvent
    data object OnCancelMembershipClick : ReasonsEvent
}
