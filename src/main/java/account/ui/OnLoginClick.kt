/*
 * Payload-free ProductDetailTracking event for the login click; one shared instance is reused.
 */
package account.ui

data object OnLoginClick: ProductDetailTracking
