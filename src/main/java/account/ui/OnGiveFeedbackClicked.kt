/*
 * Payload-free ProductDetailTracking event for giving feedback; one shared instance is reused.
 */
package account.ui

data object OnGiveFeedbackClicked: ProductDetailTracking
