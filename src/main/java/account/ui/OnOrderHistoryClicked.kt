/*
 * Payload-free ProductDetailTracking event for order history; one shared instance is reused.
 */
package account.ui

data object OnOrderHistoryClicked: ProductDetailTracking
