package account.ui

/**
 * An event of the account screen that the view model handles and the tracker records.
 */
sealed interface ProductDetailTracking : TrackingEvent
