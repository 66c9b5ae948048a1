/*
 * Nav bar UI event carrying the id of the chosen destination.
 */
package app.navbar

internal data class ChangeCurrentDestination(
    val destinationId: Int,
) : NavBarUiEvent
