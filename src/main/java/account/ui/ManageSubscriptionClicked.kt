/*
 * Click action for the manage-subscription entry; it carries no data.
 */
package account.ui

data object ManageSubscriptionClicked : ClickAction
