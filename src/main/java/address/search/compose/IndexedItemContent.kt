/*
 * Draws one search-result row for a lazy list. It takes the place at the given index and shows its
 * title and detail. A click sends OnPlaceItemClick with that place and its index.
 */
package address.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent
import app.location.SearchPlaceItem

public class IndexedItemContent(
  private val items: List<SearchPlaceItem>,
  private val onEvent: (AddressSearchIntent) -> Unit,
  ) {
  
  @Composable
  operator fun invoke(item: LazyItemScope, index: Int) {
    // Throws if the index is outside the list; the caller's count equals the list size.
    val searchPlaceItem = items[index]
    TitleWithIcon(
      title = searchPlaceItem.title,
      subtitle = searchPlaceItem.detail,
      modifier = Modifier,
      onClick = remember(onEvent, searchPlaceItem, index) {
        { onEvent(AddressSearchIntent.OnPlaceItemClick(searchPlaceItem, index)) }
      },
    )
  }
}
