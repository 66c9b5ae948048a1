/*
 * Holds everything the order screen renders as one immutable value, from the dialogs, toast, map
 * and cancel flags to the progress card, the order summary and both ad slots. INITIAL is the value
 * used before any order data is filled in.
 */
package app.orders.ui

import kotlinx.collections.immutable.persistentListOf
import app.compose.content.ConsumableEvent
import app.order.OrderProgressState
import app.outofstock.OutOfStockState
import app.ui.compose.NotificationReminderDialogState
import app.ui2.MdqState
import app.ui2.YourOrderState
import dialog.SelfCancellationDialogState

data class OrderViewState(
	val isLoading: Boolean,
	val outOfStockDialogState: OutOfStockState,
	val selfCancellation: SelfCancellation,
	val notificationReminderDialogState: NotificationReminderDialogState,
	val isNotificationPermissionRequesting: Boolean,
	val errorAlertDialogState: MdqState?,
	val toastMessage: ConsumableEvent<String>?,
	val isMapEnabled: Boolean,
	val isCancellable: Boolean,
	val orderProgress: OrderProgressState,
	val yourOrderState: YourOrderState,
	val embeddedAdsState: EmbeddedAdsState,
	val fullscreenAdsState: FullscreenAdsState,
	val hasShownOutOfStockDialog: Boolean,
) {
	companion object {
		/**
		 * The screen starts loading with the map and cancellation off and no error or toast. Both
		 * ads are hidden and the order summary is empty. The progress card reads as a received
		 * order at 0 progress, and the out-of-stock dialog is marked as not yet shown.
		 */
		val INITIAL = OrderViewState(
			isLoading = true,
			outOfStockDialogState = OutOfStockState(),
			selfCancellation = SelfCancellation(
				reasons = persistentListOf(),
				dialogState = SelfCancellationDialogState.EMPTY,
			),
			notificationReminderDialogState = NotificationReminderDialogState(),
			isNotificationPermissionRequesting = false,
			errorAlertDialogState = null,
			toastMessage = null,
			isMapEnabled = false,
			isCancellable = false,
			orderProgress = OrderProgressState(
				cardTitle = "Your order was received",
				cardSubtitle = "We will start packing your order soon.",
				progress = 0f,
				detailTitle = "",
				isPartnerCourier = false,
				isLoading = false,
				bannerTitle = null,
			),
			yourOrderState = YourOrderState(
				cardTitle = "",
				buttonTitle = "",
				orderNumber = "",
				cardSubtitleStartText = "",
				items = 0,
				cardSubtitleEndText = "",
				totalTitle = "",
				vatText = "",
				total = "",
				thumbnails = persistentListOf(),
				thumbnailsExtraText = "",
				cardCta = "",
				isLoading = false,
			),
			embeddedAdsState = EmbeddedAdsState.Hidden,
			fullscreenAdsState = FullscreenAdsState.Hidden,
			hasShownOutOfStockDialog = false
		)
	}
}
