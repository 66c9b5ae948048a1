package app.deleteaccount.state

/**
 * PdpEffect carrying the confirmation text. Two instances are equal when their text matches.
 */
internal data class ShowFavoriteConfirmation(val text: String) : PdpEffect
