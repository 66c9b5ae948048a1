/*
 * Payload-free ProductDetailTracking event for screen availability; one shared instance is reused.
 */
package account.ui

data object ScreenAvailable : ProductDetailTracking
