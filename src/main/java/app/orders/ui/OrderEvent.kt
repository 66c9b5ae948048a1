/*
 * Defines the closed set of events the order UI handles, mostly argument-free singletons, with a
 * few carrying data such as a URL, cancel source, reason key or interaction source. Because the
 * interface is sealed, a when over OrderEvent can be exhaustive, so a new case must be handled
 * wherever such a when exists.
 */
package app.orders.ui

import app.cancel.keys.CancelButtonKey
import app.torrevel.InteractionSource

sealed interface OrderEvent {
    data object CheckNotificationPermission : OrderEvent

    /**
     * Permission outcomes share their own sealed subtype, so a handler can match them as one
     * branch or each case exhaustively.
     */
    sealed interface PermissionResultEvent : OrderEvent {
        data object PermissionDenied : PermissionResultEvent

        data object PermissionPermanentlyDenied : PermissionResultEvent

        data object PermissionRequested : PermissionResultEvent

        data object PermissionGranted : PermissionResultEvent

        data object NotNowSelected : PermissionResultEvent

        data object Confirmed : PermissionResultEvent
    }

    data object OnAddressEdited : OrderEvent

    data object OnDetailsClicked : OrderEvent

    data object OnEmbeddedAdError : OrderEvent

    data object OnEmbeddedAdLoaded : OrderEvent

    data object OnFullScreenAdError : OrderEvent

    data object OnFullScreenAdLoaded : OrderEvent

    data class OnAdUrlClicked(val url: String) : OrderEvent

    data object OnFullScreenAdClosed : OrderEvent

    /**
     * position is nullable, so a reason can be selected without a list position.
     */
    data class SelfCancellationReasonSelected(val source: CancelButtonKey, val position: Int?) : OrderEvent

    data object SelfCancellationSelected : OrderEvent

    data object SelfCancellationRejected : OrderEvent

    data object OnCloseCancellationDialog : OrderEvent

    data object OnHelpClicked : OrderEvent

    data object OnOrderNumberClicked : OrderEvent

    data object OnEditDeliveryNotesClicked : OrderEvent

    data object OnDeliveryFeeInfoViewed : OrderEvent

    data class Contact(val interactionSource: InteractionSource) : OrderEvent

    data object OnBackClicked : OrderEvent

    /**
     * The reason is a plain string key here, unlike the CancelButtonKey in
     * SelfCancellationReasonSelected.
     */
    data class RequestCancellation(val reasonKey: String) : OrderEvent

    data object Load : OrderEvent

    data object OnShowOutOfStockAlert : OrderEvent

    data object OnDismissErrorAlertDialog : OrderEvent
}
