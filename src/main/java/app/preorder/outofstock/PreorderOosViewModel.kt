/*
 * Drives a sequence of preorder out-of-stock dialogs. A Loaded action pairs the reported available
 * quantities with the cached cart, then fills a stack: one shared dialog for every product with no
 * quantity left, and one dialog per partly available product. The last entry of the stack becomes
 * the UI state. Closed, Initial and Failed act on whichever dialog is current: each logs a click,
 * writes a new quantity to the cart through uploadChunk, and pops the stack to reveal the next
 * dialog. trackState logs a shown event for each dialog after it is drawn.
 */
package app.preorder.outofstock

import androidx.lifecycle.viewModelScope
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.cart.SyncSource
import app.cart.model.Product
import app.cart.model2.AvailableQuantities
import app.compose.content.BaseViewModel
import app.config.AppConfig
import app.format.StringResources
import app.navigation2.origin
import ageverification2.ProductItemMapper
import kotlinx.coroutines.launch

internal class PreorderOosViewModel(
	private val cartRepository: SyncSource,
	private val resources: StringResources,
	private val analytics: ProductImpressionTrackerHolder,
	private val appConfig: AppConfig,
	private val itemMapperFactory: ProductItemMapper
) : BaseViewModel<ProductImpressionEvent, ProductDialogState, Nothing>() {
	/**
	 * Holds the dialogs still waiting, in the order they were built. The last element is the one
	 * on screen, and popState removes the current one and shows the new last.
	 */
	private val stateStack = ArrayList<ProductImpressionEvent>()

	fun dispatchAction(action: ProductDialogState) {
		when (action) {
			is ProductDialogState.Closed -> viewModelScope.launch {
				// Acts only while a per-product dialog is showing. In any other state it falls
				// back to NoImpression without touching the cart.
				when (val state = this@PreorderOosViewModel.uiState.value) {
					is ProductImpressionEvent.ProductClickEvent -> {
						analytics.tracker.track(
							ClickTrackEvent(
								componentValue = "remove",
								componentName = "preorder_oos_popup",
								componentContent = "quantity_missing",
								screenName = state.trackingOrigin.origin.route,
								componentVariant = state.endTime.toString()
							)
						)

						// A quantity of 0 removes the product from the cart entirely.
						cartRepository.uploadChunk(state.product.sku, 0, state.trackingOrigin)
						popState()
					}

					else -> setState(ProductImpressionEvent.NoImpression)
				}
			}

			is ProductDialogState.Failed -> viewModelScope.launch {
				when (val state = this@PreorderOosViewModel.uiState.value) {
					is ProductImpressionEvent.ProductListImpressionEvent -> {
						analytics.tracker.track(
							ClickTrackEvent(
								componentValue = "Refresh cart",
								componentName = "preorder_oos_popup",
								componentContent = "item_missing",
								screenName = state.trackingOrigin.origin.route,
								componentVariant = state.products.size.toString()
							)
						)

						// Every product listed in the shared dialog is set to 0, so all of them
						// leave the cart.
						state.products.forEach {
							cartRepository.uploadChunk(it.sku, 0, state.trackingOrigin)
						}

						popState()
					}

					else -> setState(ProductImpressionEvent.NoImpression)
				}
			}

			is ProductDialogState.Initial -> viewModelScope.launch {
				when (val state = this@PreorderOosViewModel.uiState.value) {
					is ProductImpressionEvent.ProductClickEvent -> {
						analytics.tracker.track(
							ClickTrackEvent(
								componentValue = "Keep [${state.startTime}]",
								componentName = "preorder_oos_popup",
								componentContent = "quantity_missing",
								screenName = state.trackingOrigin.origin.route,
								componentVariant = state.endTime.toString()
							)
						)

						// startTime holds the available amount from Loaded. For a cart count of 5
						// with 2 available, 2 is kept and endTime, 3, is logged as the variant.
						cartRepository.uploadChunk(state.product.sku, state.startTime, state.trackingOrigin)
						popState()
					}

					else -> setState(ProductImpressionEvent.NoImpression)
				}
			}

			is ProductDialogState.Loaded -> viewModelScope.launch {
				// Clearing first keeps a repeated Loaded from stacking new dialogs on top of stale
				// ones.
				stateStack.clear()
				val items = matchItemsWithQuantities(action.productSkuPairs)

				// Products with no remaining quantity share one dialog; partially available ones get one dialog each
				items.partition { (_, diff) -> diff <= 0 }.let { (items, _) ->
					val products = items.map (Pair<Product, Long>::first)

					if (products.isNotEmpty()) {
						// One product gets the single wording. For several, the count replaces the
						// products placeholder in the plural title; for example, 3 products put
						// "3" in the title.
						val (title, body) = if (products.size == 1) {
							val body = resources.getText(R.string.checkout_unavailable_single_body)

							resources.getText(R.string.checkout_unavailable_single_title) to body
						} else {
							resources.getText(R.string.checkout_unavailable_plural_title)
								.replace(resources.getText(R.string.checkout_unavailable_placeholder_products), products.size.toString()) to
								resources.getText(R.string.checkout_unavailable_plural_body)
						}

						stateStack.add(ProductImpressionEvent.ProductListImpressionEvent(
							screenName = title,
							sessionId = body,
							products = ArrayList(products.map {
								// The product is copied with legacyId null and quantity 0 before
								// mapping, so the dialog shows it as fully gone.
								itemMapperFactory.verify(
									product = it.copy(legacyId = null, quantity = 0),
									trackingOrigin = action.trackingOrigin
								)
							}),
							trackingOrigin = action.trackingOrigin
						))
					}
				}

				// Each partly available product gets its own dialog. The available amount fills
				// both the available and kept placeholders, and the cart count fills the count
				// placeholder.
				items.filter { (_, diff) -> diff > 0 }.forEach { (product, diff) ->
					val title = resources.getText(R.string.checkout_unavailable_partly_title)
						.replace(resources.getText(R.string.checkout_unavailable_placeholder_available), diff.toString())
						.replace(resources.getText(R.string.checkout_unavailable_placeholder_count), product.count.toString())

					val message = resources.getText(R.string.checkout_unavailable_partly_body)
						.replace(resources.getText(R.string.checkout_unavailable_placeholder_kept), diff.toString())

					stateStack.add(
						ProductImpressionEvent.ProductClickEvent(
							source = resources.getText(R.string.checkout_unavailable_keep),
							screenName = title,
							product = itemMapperFactory.verify(
								product = product,
								trackingOrigin = action.trackingOrigin
							),
							sessionId = message,
							startTime = diff,
							endTime = product.count - diff,
							trackingOrigin = action.trackingOrigin
						)
					)
				}

				// The last-added entry is shown first, so per-product dialogs come before the
				// shared one, which was pushed first. An empty stack shows nothing.
				setState(stateStack.lastOrNull() ?: ProductImpressionEvent.NoImpression)
			}
		}
	}

	/**
	 * Tracks the state once the dialog shows it (ActionStateObserver calls it after drawing).
	 */
	fun trackState(state: ProductImpressionEvent) {
		// NoImpression has no dialog, so nothing is logged.
		when (state) {
			ProductImpressionEvent.NoImpression -> {}
			is ProductImpressionEvent.ProductClickEvent -> {
				analytics.tracker.track(
					InAppMessageShownTrackEvent(
						componentName = "preorder_oos_popup",
						componentVariant = state.endTime.toString(),
						componentContent = "quantity_missing",
						screenName = state.trackingOrigin.origin.route
					)
				)
			}
			is ProductImpressionEvent.ProductListImpressionEvent -> {
				analytics.tracker.track(
					InAppMessageShownTrackEvent(
						componentName = "preorder_oos_popup",
						componentVariant = state.products.size.toString(),
						componentContent = "item_missing",
						screenName = state.trackingOrigin.origin.route
					)
				)
			}
		}
	}

	/**
	 * Pairs each reported quantity with the first cached cart product that has the same SKU.
	 * Quantities with no matching cart product are dropped, and the input order is kept.
	 */
	private suspend fun matchItemsWithQuantities(quantities: List<AvailableQuantities>): List<Pair<Product, Long>> {
		val items = cartRepository.readCache()

		return quantities.mapNotNull { quantity ->
			items.firstOrNull { it.sku == quantity.productSKU }?.let {
				it to quantity.quantity
			}
		}
	}

	private fun popState() {
		// With no current state there is nothing to remove.
		val state = this@PreorderOosViewModel.uiState.value ?: return

		// Removes by equality, so the first stack entry equal to the shown state goes.
		stateStack.remove(state)

		if (stateStack.isEmpty()) {
			setState(ProductImpressionEvent.NoImpression)
		} else {
			setState(stateStack.last())
		}
	}
}
