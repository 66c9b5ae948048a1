/*
 * Payload-free ProductDetailTracking event for logging out; one shared instance is reused.
 */
package account.ui

data object OnLogOutClicked: ProductDetailTracking
