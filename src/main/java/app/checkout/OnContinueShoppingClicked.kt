package app.checkout

/**
 * A singleton VoucherScreenMarker event that signals a continue-shopping tap and carries no
 * payload.
 */
internal object OnContinueShoppingClicked : VoucherScreenMarker
