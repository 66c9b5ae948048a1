/*
 * Contract for a suspending lookup of the subscription card and status, where null means no card.
 */
package app.account.state

interface SubscriptionStatusSource {
    suspend fun getSubscriptionStatus(): SubscriptionCardWithStatus?
}
