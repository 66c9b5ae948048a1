/*
 * Holds everything the collection-detail screen renders as one immutable snapshot, and its
 * defaults describe an empty screen that is not loading.
 */
package app.cart.view

import app.cart.model.Collection
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailAlert
import app.compose.content.ConsumableEvent
import app.layout.ListingState
import app.ui.collection.CollectionDetailState as CollectionDetailScreenState
import app.ui2.HeaderModel

/**
 * AlertsCollector reads only the alert field, and it acts on it only through the result of
 * consume().
 */
data class CollectionDetailState(
    val collection: Collection? = null,
    val listingState: ListingState = ListingState(),
    val isLoading: Boolean = false,
    val isLargeProductTilesOn: Boolean = false,
    val errorState: CollectionDetailScreenState? = null,
    val mdqReachedAlert: MdqReachedAlert? = null,
    val alert: ConsumableEvent<CollectionDetailAlert>? = null,
    val emptyState: HeaderModel? = null
)
