/*
 * Suggestion entry whose icon defaults to the search drawable unless another resource id is given.
 */
package app.search.glue

import app.R
import app.layout.ButtonStyleHost

internal data class SuggestionItem(
  val suggestionResponseQueryId: String,
  val iconResId: Int = R.drawable.ic_search,
  val text: String
) : ButtonStyleHost
