/*
 * Hands the view state's listing to ListContent with 16dp start and end padding and 8dp top and
 * bottom padding.
 */
package app.search.glue

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.ListContent
import app.search.SearchViewState
import com.melvotec.consumer.feature.search.SearchEvent

/**
 * Result clicks and suggestion clicks both end up in onEvent.
 */
@Composable
internal fun SearchSuggestions(
  state: SearchViewState,
  onEvent: (SearchEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Product clicks arrive as a TrackingEvent and SearchResultItemMapper wraps them as
  // SearchEvent.ProductEventWrapper; SearchItemRenderer receives onEvent directly.
  ListContent(
    listingState = state.listingState,
    headingModifier = Modifier.fillMaxSize(),
    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
    onResultItemClick = SearchResultItemMapper(onEvent),
    renderer = SearchItemRenderer(onEvent),
  )
}
