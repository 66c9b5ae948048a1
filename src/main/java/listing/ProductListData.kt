/*
 * Holds a listing's title, its tab rows and its items.
 */
package listing

import app.layout.ButtonStyleHost as ListingItem

data class ProductListData(
    val title: String,
    val tabRows: List<TabRowItem>,
    val listingItems: List<ListingItem>
)
