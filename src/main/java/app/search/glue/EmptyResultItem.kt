/*
 * List entry with a headline, body text and an optional external-link button.
 */
package app.search.glue

import app.layout.ButtonStyleHost
import app.search2.ExternalUrlButton

internal data class EmptyResultItem(
  val headline: String,
  val body: String,
  val button: ExternalUrlButton?,
) : ButtonStyleHost
