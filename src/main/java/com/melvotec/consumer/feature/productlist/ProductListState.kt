package com.melvotec.consumer.feature.productlist

import app.compose.content.ConsumableEvent
import app.layout.ButtonStyleHost as ListingItem
import listing.TabRowItem

/**
 * The product list screen's state: whether the list is loading, failed or ready, its title, the
 * tab row over the list, the listing rows, the selected tab and a one-shot scroll to a row.
 */
data class ProductListState(
    val status: Status = Status.Loading,
    val title: String = "",
    val tabs: List<TabRowItem> = emptyList(),
    val items: List<ListingItem> = emptyList(),
    val selectedIndex: Int = 0,
    val scrollToIndexEvent: ConsumableEvent<Int>? = null,
) {
    enum class Status { Loading, Error, Ready }
}
