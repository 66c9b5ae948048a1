/*
 * Stateless ClickAction for the delete account entry, a single shared instance.
 */
package account.ui

data object DeleteAccountClicked : ClickAction
