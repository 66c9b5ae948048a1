package app.checkout

/**
 * A stateless singleton VoucherScreenMarker event that signals a close tap and carries no data.
 */
internal object OnCloseClicked : VoucherScreenMarker
