/*
 * Payload-free ProductDetailTracking event for the wallet; one shared instance is reused by every
 * sender.
 */
package account.ui

data object OnWalletClicked: ProductDetailTracking
