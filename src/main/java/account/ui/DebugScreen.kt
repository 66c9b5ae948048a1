/*
 * Singleton Destination for the debug screen; carries no arguments, so one instance serves all
 * uses.
 */
package account.ui

data object DebugScreen : Destination()
