/*
 * Click action for the wallet entry; it carries no data.
 */
package account.ui

data object WalletClicked : ClickAction
