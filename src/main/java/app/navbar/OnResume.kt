/*
 * Payload-free, single-instance nav bar UI event named for the resume stage.
 */
package app.navbar

internal data object OnResume : NavBarUiEvent
