/*
 * Draws the recent-searches heading row for a lazy list. The row holds a footnote-style label and
 * an extra-small tonal clear button, spaced 8dp apart and centered vertically. Clicking the button
 * calls onClearClick through ClearRecentSearchesReference.
 */
package app.search.glue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import app.theme.footnote
import ui.button.Button
import ui.button.ButtonState
import ui.button.IconButtonStyle
import ui.button.TextSize

internal class RecentSearchesContent(
  private val modifier: Modifier,
  private val onClearClick: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      modifier = modifier,
    ) {
      Text(
        text = stringResource(R.string.recent_searches_label),
        modifier = Modifier.weight(1F),
        style = footnote,
      )
      Button(
        state = ButtonState(
          label = stringResource(id = R.string.clear_recent_searches),
          type = IconButtonStyle.Tonal,
          size = TextSize.X_SMALL
        ),
        modifier = Modifier
          .testTag("recentSearchesClear"),
        onClick = ClearRecentSearchesReference(onClearClick)
      )
    }
  }

}
