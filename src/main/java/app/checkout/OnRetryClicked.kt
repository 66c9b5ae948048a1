package app.checkout

/**
 * A stateless singleton VoucherScreenMarker event that signals a retry tap and carries no data.
 */
internal object OnRetryClicked : VoucherScreenMarker
