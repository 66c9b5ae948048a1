/*
 * Payload-free ProductDetailTracking event for terms and conditions; one shared instance is
 * reused.
 */
package account.ui

data object OnTermsAndConditionsClicked : ProductDetailTracking
