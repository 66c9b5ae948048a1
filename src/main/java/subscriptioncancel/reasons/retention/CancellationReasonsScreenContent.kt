/*
 * Bundles the cancellation screen's texts with a mutable ArrayList of reasons in one data class.
 */
package subscriptioncancel.reasons.retention

import app.subscription.CancellationReason

public data class CancellationReasonsScreenContent(
    val title: String,
    val subtitle: String,
    val keepCtaLabel: String,
    val cancelCtaLabel: String,
    val inputPlaceholder: String,
    val reasons: ArrayList<CancellationReason>
)
