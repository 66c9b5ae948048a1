/*
 * Payload-free ProductDetailTracking event for vouchers; one shared instance is reused by every
 * sender.
 */
package account.ui

data object OnVouchersClicked: ProductDetailTracking
