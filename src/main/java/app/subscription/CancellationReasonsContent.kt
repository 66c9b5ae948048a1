/*
 * Optional texts for the reasons screen, including its two buttons and input placeholder.
 */
package app.subscription

data class CancellationReasonsContent(
  val title: String?,
  val subtitle: String?,
  val keepCta: String?,
  val cancelCta: String?,
  val inputPlaceholder: String?,
)
