/*
 * One cancellation reason with an id and label, plus a flag marking whether it requires input.
 */
package app.subscription

data class CancellationReason(
  val id: String,
  val label: String,
  val requiresInput: Boolean,
)
