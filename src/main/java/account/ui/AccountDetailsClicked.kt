/*
 * Stateless ClickAction for the account details entry; as a data object it has one instance.
 */
package account.ui

data object AccountDetailsClicked : ClickAction
