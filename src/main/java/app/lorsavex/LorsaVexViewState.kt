/*
 * Screen flags; both default to false, so a fresh state shows neither loading nor dialog.
 */
package app.lorsavex

internal data class LorsaVexViewState(
    val isLoading: Boolean = false,
    val isSettingsDialogShown: Boolean = false,
)
