/*
 * A closed set of five singleton states, so a when over SubscriptionStatus2 can be exhaustive
 * without an else branch.
 */
package app.subscription

sealed class SubscriptionStatus2 {
  object UnknownStatus : SubscriptionStatus2()
  object ActiveStatus : SubscriptionStatus2()
  object PendingStatus : SubscriptionStatus2()
  object ExpiredStatus : SubscriptionStatus2()
  object CanceledStatus : SubscriptionStatus2()
}
