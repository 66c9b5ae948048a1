/*
 * Returns null as the content type of every row, after indexing the list.
 */
package address.search.compose

import app.location.SearchPlaceItem

public class ItemAccessor(private val items: List<SearchPlaceItem>) : (Int) -> Any? {

  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
