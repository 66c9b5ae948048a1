package app.checkout

/**
 * A stateless singleton VoucherScreenMarker event that signals a back tap and carries no data.
 */
internal object OnBackClicked : VoucherScreenMarker
