package app.navbar

/**
 * Signals that the already-selected tab has been reselected.
 * Used to trigger a reset of the current tab view
 */
data object TabReselectReset : NavigationEvent
