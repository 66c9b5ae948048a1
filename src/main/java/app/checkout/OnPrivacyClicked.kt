package app.checkout

/**
 * A stateless singleton VoucherScreenMarker event that signals a privacy tap and carries no data.
 */
internal object OnPrivacyClicked : VoucherScreenMarker
