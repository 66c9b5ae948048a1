/*
 * Bundles five call-to-action label texts, four state labels plus a close label.
 */
package app.badge

data class CtaLabels(
    val inProgress: String,
    val completed: String,
    val expired: String,
    val redeemed: String,
    val close: String,
)
