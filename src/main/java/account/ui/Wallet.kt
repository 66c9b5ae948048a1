/*
 * Destination for the wallet screen; it carries no data.
 */
package account.ui

data object Wallet : Destination()
