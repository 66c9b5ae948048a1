/*
 * Stateless ClickAction for the debug view; one shared instance serves every click.
 */
package account.ui

data object DebugViewClicked : ClickAction
