/*
 * Enumerates subscription billing periods, each paired with a short string key.
 */
package app.subscription

/** Subscription billing period. */
enum class BillingPeriod(val key: String) {
    Monthly("p1m"),
    ThreeMonthly("p3m"),
    SixMonthly("p6m"),
    Yearly("p1y")
}
