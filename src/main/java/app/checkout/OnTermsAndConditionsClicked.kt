package app.checkout

/**
 * A VoucherScreenMarker event that carries the termsLink to open. Because it is a data class, two
 * events are equal when their links are equal.
 */
internal data class OnTermsAndConditionsClicked(val termsLink: String) : VoucherScreenMarker
