/*
 * Declares an empty internal interface extending NavBarMarker without adding members.
 */
package app.navbar

internal interface NavBarMarkerB : NavBarMarker
