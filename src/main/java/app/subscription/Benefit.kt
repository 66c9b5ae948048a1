/*
 * Describes one benefit by a required key and label, with an optional icon URL.
 */
package app.subscription

data class Benefit(
  val key: String,
  val label: String,
  val iconUrl: String?,
)
