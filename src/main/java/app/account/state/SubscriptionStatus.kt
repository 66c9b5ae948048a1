/*
 * Subscription states, each carrying a lower-case key used for tracking.
 */
package app.account.state

enum class SubscriptionStatus(
    val trackingKey: String
) {
    SUBSCRIBED("subscribed"),
    UNSUBSCRIBED("unsubscribed"),
    CANCELLED("cancelled"),
}
