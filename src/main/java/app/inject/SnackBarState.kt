/*
 * Describes a snackbar message with its host and a key. EMPTY serves as the default value, with no
 * host and key -1.
 */
package app.inject

import app.snackbar.SnackbarHost

data class SnackBarState(
    val text: String,
    val snackbarHost: SnackbarHost?,
    val key: Long,
) {
    companion object {
        val EMPTY: SnackBarState = SnackBarState(
            text = "",
            snackbarHost = null,
            key = -1L,
        )
    }
}
