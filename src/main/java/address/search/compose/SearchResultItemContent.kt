/*
 * Draws a lazy-list row from a location item state, using its title, subtitle and icon. When the
 * row is clicked, it passes that same state to the selection callback.
 */
package address.search.compose

import addresssearch.ui.LocationItemState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

public class SearchResultItemContent(
  private val result: LocationItemState,
  private val onSelect: (LocationItemState) -> Unit
  ) : LazyItemScope.() -> Unit {
  
  @Composable
  override fun invoke(scope: LazyItemScope) {
    TitleWithIcon(
      title = result.title,
      subtitle = result.subtitle,
      iconRes = result.iconRes,
      modifier = Modifier,
      onClick = remember(onSelect) { { onSelect(result) } },
    )
  }
}
