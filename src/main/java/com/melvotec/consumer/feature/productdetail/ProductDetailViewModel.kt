/*
 * Drives a product detail screen: it loads a product by id into Loading and Loaded states, and
 * turns user events and product actions into navigation, one-shot effects, cart count updates or
 * favorite changes. Two collectors started at construction keep the Loaded state in step with cart
 * and favorite changes, but only once a product has loaded and the state is Loaded. The loaded
 * product is cached in productDetail, which favorite toggling and the open-product callback read.
 * Effects are posted as ConsumableEvent values on the effects holder.
 */
package com.melvotec.consumer.feature.productdetail

import androidx.lifecycle.viewModelScope
import com.pickery.app.R
import fa.DataResult
import fa.Product
import app.format.StringResources as ResourceProvider
import ia.BaseViewModel
import ia.ConsumableEvent
import ia.Destination
import kotlinx.coroutines.launch
import ma.Logger
import ob.ProductAction
import qd.ProductDetailEffect
import qd.ProductDetailEvent
import qd.ProductDetailState
import qd.ProductDetailTracker
import qe.CartRepository
import rb.ProductInteractor
import td.ProductDetailsRepository
import uf.InteractionTrigger
import app.tracking3.FavoritesRepository
import ye.UpdateFavoritesUseCase

public class ProductDetailViewModel(
    private val cartRepository: CartRepository,
    private val favoritesRepository: FavoritesRepository,
    private val productDetailsRepository: ProductDetailsRepository,
    private val addToFavorites: UpdateFavoritesUseCase,
    private val removeFromFavorites: UpdateFavoritesUseCase,
    private val productUiMapper: ResourceProvider,
    private val productInteractor: ProductInteractor,
    private val analyticsTracker: ProductDetailTracker,
    private val resourceProvider: ResourceProvider,
    private val logger: Logger
) : BaseViewModel<ProductDetailState, ProductDetailEvent, ProductDetailEffect>() {

    /**
     * Set only after a successful load and null until then, so both collectors and toggleFavorite
     * do nothing before the first load.
     */
    private var productDetail: Product? = null

    init {
        viewModelScope.launch {
            // Each cart emission recomputes the cart state for the cached product and keeps info
            // from the current Loaded state. Emissions that arrive before a load or while the
            // state is Loading are dropped.
            cartRepository.cart.collect {
                val product = productDetail ?: return@collect
                val state = viewState.value as? ProductDetailState.Loaded ?: return@collect
                viewState.value = ProductDetailState.Loaded(product, productInteractor.getCartState(product), state.info)
            }
        }
        viewModelScope.launch {
            favoritesRepository.getStatusUpdates().collect { productIds ->
                val product = productDetail ?: return@collect
                val state = viewState.value as? ProductDetailState.Loaded ?: return@collect
                // Favorite status comes from membership in the emitted id set. For example, the
                // set {"a","b"} and product id "b" give isFavorite true. The cache is replaced as
                // well, so toggleFavorite acts on the new status.
                val updated = product.copy(isFavorite = productIds.contains(product.id))
                productDetail = updated
                viewState.value = ProductDetailState.Loaded(updated, state.cartState, state.info)
            }
        }
    }

    fun onEvent(event: ProductDetailEvent) {
        viewModelScope.launch {
            when (event) {
                ProductDetailEvent.BackClicked -> navigate(Destination.Back)
                ProductDetailEvent.FavoriteClicked -> toggleFavorite()
                ProductDetailEvent.CheckoutClicked -> navigate(Destination.Checkout())
                ProductDetailEvent.CartClicked -> navigate(Destination.Cart())
                is ProductDetailEvent.Load -> {
                    val id = event.productId
                    // A null or empty id never reaches the repository. Only an error effect is
                    // sent, and the state is left unchanged.
                    if (id.isNullOrEmpty()) {
                        sendEffect(ProductDetailEffect.ShowError(resourceProvider.getString(R.string.generic_error)))
                    } else {
                        viewState.value = ProductDetailState.Loading
                        // The tracking callback runs only on success, so a product view is tracked
                        // once per successful load, with this event's trigger.
                        loadLatestProductDetails(id, loadedCallback(event.trigger))
                    }
                }
                is ProductDetailEvent.ActionTriggered -> processAction(event.action)
            }
        }
    }

    private fun loadedCallback(trigger: InteractionTrigger): (Product) -> Unit = { product ->
        analyticsTracker.trackProductViewed(product, trigger)
    }

    /**
     * A Failure sends an error effect but leaves the state at Loading. A result that is neither
     * Success nor Failure changes nothing.
     */
    private suspend fun loadLatestProductDetails(productId: String, onSuccess: ((Product) -> Unit)? = null) {
        val result = productDetailsRepository.getProductDetails(productId)
        if (result is DataResult.Success) {
            onLoadLatestProductDetailSuccess(result, onSuccess)
        } else if (result is DataResult.Failure) {
            sendEffect(ProductDetailEffect.ShowError(resourceProvider.getString(R.string.generic_error)))
        }
    }

    private suspend fun onLoadLatestProductDetailSuccess(
        result: DataResult.Success<ProductDetailsRepository.ProductDetails>,
        onSuccess: ((Product) -> Unit)?
    ) {
        val details = result.data
        val product = details.product
        val cartState = productInteractor.getCartState(product)
        viewState.value = ProductDetailState.Loaded(product, cartState, details.info)
        onSuccess?.invoke(details.product)
        // The cache is set last, after the state is published and the callback has run.
        productDetail = details.product
    }

    private suspend fun processAction(action: ProductAction) {
        // Actions coming from a screen are wrapped so tracking keeps their origin
        val origin = action.origin
        // A Screen origin is wrapped in Embedded. Any other origin becomes Default and is not
        // kept.
        val trigger = if (origin is InteractionTrigger.Screen) {
            InteractionTrigger.Embedded(origin)
        } else {
            InteractionTrigger.Default
        }
        when (action) {
            is ProductAction.CountUpdated -> handleCountUpdated(action, trigger)
            is ProductAction.ProductClicked -> navigate(Destination.Product(action.sku, trigger))
            is ProductAction.InteractionBlocked -> handleInteractionBlocked(action, trigger)
            is ProductAction.MessageRequested ->
                sendEffect(ProductDetailEffect.ShowMessage(productUiMapper.getString(action.messageRes)))
        }
    }

    private suspend fun handleCountUpdated(action: ProductAction.CountUpdated, trigger: InteractionTrigger) {
        val result = productInteractor.updateCount(action.sku, action.count, trigger)
        // The interactor gets three callbacks: one navigates to checkout, one reopens the cached
        // product, and one shows the generic error.
        productInteractor.handleResult(result, emphasizePaymentMethodCallback(), openProductCallback(trigger), errorCallback())
    }

    private suspend fun handleInteractionBlocked(action: ProductAction.InteractionBlocked, trigger: InteractionTrigger) {
        val result = productInteractor.handleBlockedInteraction(action)
        productInteractor.handleResult(result, emphasizePaymentMethodCallback(), openProductCallback(trigger), errorCallback())
    }

    private fun emphasizePaymentMethodCallback(): () -> Unit = {
        navigate(Destination.Checkout())
    }

    /**
     * Does nothing if no product has loaded. It uses the cached product's id, not the sku of the
     * action.
     */
    private fun openProductCallback(trigger: InteractionTrigger): () -> Unit = {
        productDetail?.let { navigate(Destination.Product(it.id, trigger)) }
    }

    private fun errorCallback(): () -> Unit = {
        sendEffect(ProductDetailEffect.ShowError(resourceProvider.getString(R.string.generic_error)))
    }

    private fun sendEffect(effect: ProductDetailEffect) {
        // Each effect replaces the previous value, and wrapping it builds a new ConsumableEvent
        // even when the effect equals the last one.
        effects.value = ConsumableEvent(effect)
    }

    /**
     * Does nothing before a load and does not touch the state itself. The displayed favorite
     * status changes only when getStatusUpdates emits.
     */
    private suspend fun toggleFavorite() {
        val product = productDetail
        if (product != null) {
            if (product.isFavorite) {
                removeFromFavorites.execute(product.id)
            } else {
                addToFavorites.execute(product.id)
            }
        }
    }
}
