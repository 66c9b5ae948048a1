/*
 * Payload-free ProductDetailTracking event for the imprint item; one shared instance is reused.
 */
package account.ui

data object OnImprintItemClicked: ProductDetailTracking
