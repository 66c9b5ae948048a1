/*
 * Pairs a mutable ArrayList of reasons with nullable CancellationReasonsContentWrapper content.
 */
package app.subscriptions

data class CancellationReasonsResult(
    val reasons: ArrayList<CancellationReasonWrapper>,
    val content: CancellationReasonsContentWrapper?,
)
