/*
 * Holds optional title, subtitle and keep and continue button texts for cancellation.
 */
package app.subscription

data class CancellationContent(
  val title: String?,
  val subtitle: String?,
  val keepCta: String?,
  val continueCta: String?,
)
