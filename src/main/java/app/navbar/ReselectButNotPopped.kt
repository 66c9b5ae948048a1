/*
 * Nav bar action whose only data is a destination id, held as an Int.
 */
package app.navbar

data class ReselectButNotPopped(val destinationId: Int) : NavBarAction
