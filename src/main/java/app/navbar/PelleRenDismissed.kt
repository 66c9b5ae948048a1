/*
 * Payload-free, single-instance nav bar UI event signalling that PelleRen was dismissed.
 */
package app.navbar

internal data object PelleRenDismissed : NavBarUiEvent
