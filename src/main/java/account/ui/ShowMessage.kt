/*
 * Destination that shows a message with the given text.
 */
package account.ui

data class ShowMessage(val text: String) : Destination()
