/*
 * Holds one call-to-action label per badge state, plus a close label.
 */
package app.rewards

data class CtaLabelsData(
    val inProgress: String,
    val completed: String,
    val expired: String,
    val redeemed: String,
    val close: String
)
