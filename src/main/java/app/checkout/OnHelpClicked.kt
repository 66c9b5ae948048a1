package app.checkout

/**
 * A stateless singleton VoucherScreenMarker event that signals a help tap and carries no data.
 */
internal object OnHelpClicked : VoucherScreenMarker
