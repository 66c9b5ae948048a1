/*
 * Loads a category through CategoryUseCase, turns each item into a list entry with product state
 * and sub-category tracking, and publishes the result as ItemListState.Products. A load runs on
 * LoadCategory, on Retry, and on every cart emission once categoryId is set, so the list is
 * rebuilt whenever the cart flow emits. Every load passes through one Mutex, so loads never
 * overlap. Item actions either launch cart repository calls, post ViewEffect.OpenItem through
 * postEffect, or format a price and post it as an ItemListEffect through postItem.
 */
package com.melvotec.consumer.feature.category.itemlist

import androidx.compose.ui.platform.b1_2
import androidx.lifecycle.viewModelScope
import ch.ItemAction
import com.google.gson.internal.b_2
import app.compose.content.ConsumableEvent
import mvi.MviViewModel
import app.format.StringResources as StringProvider
import df.ViewEffect
import eo.SubCategoryTracking
import app.navigation2.ProductDetail as TrackingOrigin
import fh.ProductRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nm.CartRepository
import wi.ItemListAction
import wi.ItemListEffect
import wi.ItemListState
import wi.SubCategoryIndexer
import xi.CategoryUseCase

class ItemListViewModel(
    val categoryUseCase: CategoryUseCase,
    val productRepository: ProductRepository,
    val cartRepository: CartRepository,
    val priceFormatter: b1_2,
    val stringProvider: StringProvider,
) : MviViewModel<ItemListState, ItemListAction, ItemListEffect>() {

    /**
     * Last id given to handleLoadEvent; while it is null, cart emissions and Retry load nothing.
     */
    var categoryId: String? = null

    /**
     * A Mutex is not reentrant, so loadCategory must never be called from inside another load.
     */
    private val loadMutex = Mutex()

    init {
        viewModelScope.launch {
            // The collection lives as long as viewModelScope and is cancelled with it.
            cartRepository.observeCart().collect {
                categoryId?.let { id -> loadCategory(id) }
            }
        }
    }

    /**
     * Items are mapped in list order, suspending on fetchProduct once per item, so products are
     * fetched one after another.
     */
    private suspend fun mapItems(result: CategoryUseCase.Result) =
        SubCategoryIndexer(result.positions).let { indexer ->
            result.items.mapIndexed { index, item ->
                val subCategoryIndex = indexer.subCategoryIndexOf(index)
                // If the indexer maps index 4 to sub-category 1 and positions[1] is 3, the tracked
                // position is 4 - 3 = 1; with no sub-category the start is 0 and the plain index
                // is used.
                val subCategoryStart = if (subCategoryIndex != null) result.positions[subCategoryIndex] else 0
                val product = item.product
                val productState = productRepository.fetchProduct(product)
                val category = result.category
                val subCategory = indexer.subCategoryIndexOf(index)?.let { result.subCategories[it] }
                // With no sub-category, tracking falls back to "undefined" for id and name and 0
                // for index.
                val tracking = SubCategoryTracking(
                    subCategory?.id ?: "undefined",
                    subCategory?.name ?: "undefined",
                    subCategoryIndex ?: 0,
                )
                b_2.f(
                    product,
                    false,
                    productState,
                    // Position is counted from the start of the item's sub-category
                    TrackingOrigin.Category(tracking, index - subCategoryStart, category.id, category.name, item.info),
                    1,
                )
            }
        }

    private fun postItem(item: ItemListEffect) {
        // This goes through the base class's effects holder rather than postEffect, which takes
        // ViewEffect values.
        effects.value = ConsumableEvent(item)
    }

    /**
     * Fetch, mapping and state write all run inside the lock; if fetch throws, the lock is
     * released and the previous state stays.
     */
    private suspend fun loadCategory(id: String) = loadMutex.withLock {
        val result = categoryUseCase.fetch(id)
        val category = result.category
        val subCategories = result.subCategories
        val items = mapItems(result)
        // The state is replaced in one step. Loads started by cart changes, load events and Retry
        // run one at a time in start order, so the last one started sets the state.
        state.value = ItemListState.Products(category, subCategories, items, result.positions)
    }

    fun handleLoadEvent(id: String) {
        // Set before launching, so later cart emissions and Retry reload this category.
        categoryId = id
        viewModelScope.launch {
            loadCategory(id)
        }
    }

    fun handleAction(action: ItemListAction) {
        when (action) {
            is ItemListAction.LoadCategory -> handleLoadEvent(action.id)
            is ItemListAction.OpenItem -> {
                // Detail and Sub suspend on the cart repository in viewModelScope, while Plain and
                // Price post their effect at once.
                when (val item = action.item) {
                    is ItemAction.Detail -> viewModelScope.launch {
                        cartRepository.updateQuantity(item.sku, item.quantity, item.origin)
                    }
                    is ItemAction.Plain -> postEffect(ViewEffect.OpenItem(item.sku, item.origin))
                    is ItemAction.Sub -> viewModelScope.launch {
                        cartRepository.onItemAction(item)
                    }
                    is ItemAction.Price -> formatPrice(item)
                }
            }
            ItemListAction.Retry -> viewModelScope.launch {
                categoryId?.let { loadCategory(it) }
            }
        }
    }

    private fun formatPrice(item: ItemAction.Price) {
        // The formatted text is posted as ItemListEffect.ShowPrice.
        val price = priceFormatter.f(item.price)
        postItem(ItemListEffect.ShowPrice(price))
    }
}
