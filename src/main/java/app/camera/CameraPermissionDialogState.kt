/*
 * Immutable dialog visibility; visibleState is built once from isVisible when the object is
 * constructed.
 */
package app.camera

import app.agecheck.CheckedState

data class CameraPermissionDialogState(
    val isVisible: Boolean = false
) {
    val visibleState: CheckedState = CheckedState(isVisible)
}
