/*
 * A field-less singleton Destination: every reference is one instance.
 */
package account.ui

data object SubscriptionLanding : Destination()
