/*
 * Draws one recent-search row in a lazy list, with a leading recent-search icon and a trailing
 * close icon. Tapping the row calls onItemClick, and tapping the close icon calls onDeleteClick.
 */
package app.search.glue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.foundation.testTag
import app.ui2.ListItem

internal class RecentSearchItemContent(
  private val modifier: Modifier,
  private val item: RecentSearchesItem,
  private val onDeleteClick: () -> Unit,
  private val onItemClick: (String) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    with(scope) {
      ListItem(
        startContentIcon = R.drawable.ic_recent_search,
        endContentIcon = R.drawable.ic_close,
        bodyPrimary = item.query,
        modifier = modifier.testTag("recentSearchItem${item.query}").animateItem(),
        onItemClick = onItemClick,
        onEndContentClick = { onDeleteClick() }
      )
    }
  }
}
