/*
 * Stateless NavBarMarkerB singleton; as a data object it gets generated equality and toString.
 */
package app.navbar

data object PelleRenActionClicked : NavBarMarkerB
