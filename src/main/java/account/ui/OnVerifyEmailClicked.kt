/*
 * Payload-free ProductDetailTracking event for email verification; one shared instance is reused.
 */
package account.ui

data object OnVerifyEmailClicked : ProductDetailTracking
