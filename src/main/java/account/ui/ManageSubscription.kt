/*
 * Declares ManageSubscription as a data object, a single stateless instance extending Destination.
 */
package account.ui

data object ManageSubscription : Destination()
