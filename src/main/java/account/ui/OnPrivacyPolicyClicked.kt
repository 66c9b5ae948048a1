/*
 * Payload-free ProductDetailTracking event for the privacy policy; one shared instance is reused.
 */
package account.ui

data object OnPrivacyPolicyClicked : ProductDetailTracking
