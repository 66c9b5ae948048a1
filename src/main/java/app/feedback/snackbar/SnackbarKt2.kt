/*
 * SnackbarHostState extension that runs prepare, calls show with no action, waits through
 * Delay.delayFor(100L), then runs block; either callback may be null.
 */
package app.feedback.snackbar

import androidx.compose.material.SnackbarHostState as CartAnchor
import app.compose.material.SnackbarOptions
import app.util.Delay

suspend fun CartAnchor.showSnackbar(
    message: String,
    options: SnackbarOptions,
    block: (() -> Unit)?,
    prepare: (() -> Unit)?,
) {
    prepare?.invoke()
    show(message, null, options)
    Delay.delayFor(100L)
    block?.invoke()
}
