/*
 * Pairs a mutable list of cancellation reasons with optional screen texts.
 */
package app.subscription

data class CancellationReasons(
  val reasons: ArrayList<CancellationReason>,
  val content: CancellationReasonsContent?,
)
