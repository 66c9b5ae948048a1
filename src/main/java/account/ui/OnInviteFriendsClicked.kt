/*
 * Payload-free ProductDetailTracking event for inviting friends; one shared instance is reused.
 */
package account.ui

data object OnInviteFriendsClicked: ProductDetailTracking
