/*
 * Action that the menu listener sends, with the tapped item's id as navGraphId.
 */
package app.navbar

data class SelectTab(val navGraphId: Int) : NavBarAction
