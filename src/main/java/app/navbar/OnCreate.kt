/*
 * Payload-free, single-instance nav bar UI event named for the create stage.
 */
package app.navbar

internal data object OnCreate : NavBarUiEvent
