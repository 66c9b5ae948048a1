/*
 * Nav bar action with no payload; as a data object it is a single shared instance.
 */
package app.navbar

data object ResetReselectTab : NavBarAction
