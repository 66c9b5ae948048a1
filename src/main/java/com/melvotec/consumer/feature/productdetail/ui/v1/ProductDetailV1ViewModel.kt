/*
 * Drives a product detail screen: handleLoadProductDetail fetches a repository Product, then loads
 * the product through the loader and maps the result into a Loading, Content or Error state held
 * in uiState, while one-off messages go out as events. Two collectors started at construction keep
 * the quantity and favorite flag of a Content state in step with cart and favorites changes, but
 * only once a successful load has set productId. After each successful load, a job collecting the
 * interactor's cart actions is restarted, so add and update actions pass through the interactor's
 * result handler back into uiState.
 */
package com.melvotec.consumer.feature.productdetail.ui.v1

import androidx.compose.ui.platform.b1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import cart.CartRepository
import cartactions.CartAction
import com.pickery.app.R
import common.ApiError
import common.ApiResult
import common.Product
import config.ConfigProvider
import detail.ProductDetailEvent
import detail.ProductDetailUiState
import app.tracking3.FavoritesRepository
import interactor.ProductDetailInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loader.ProductLoader
import model.ProductDetail
import products.ProductRepository
import promotions.LatestProductsUseCase
import app.format.StringResources as ResourceProvider
import state.StateHandle
import app.navigation2.ProductDetail as TrackingOrigin
import uistate.UiStateFlow

internal class ProductDetailV1ViewModel(
    private val cartRepository: CartRepository,
    private val favoritesRepository: FavoritesRepository,
    private val savedStateHandle: StateHandle,
    private val stateHandle: y_2,
    private val platformContext: b1_2,
    private val productDetailInteractor: ProductDetailInteractor,
    private val configProvider: ConfigProvider,
    private val resourceProvider: ResourceProvider,
    private val productLoader: ProductLoader,
    private val productRepository: ProductRepository,
    private val latestProductsUseCase: LatestProductsUseCase
) : ViewModel() {

    /**
     * Writers below either replace the state wholesale or, for cart and favorite changes, copy
     * only a Content state, so such changes arriving while Loading or Error are dropped.
     */
    internal val uiState = UiStateFlow<ProductDetailUiState, ProductDetailEvent>(
        initialValue = ProductDetailUiState.Loading
    )

    init {
        viewModelScope.launch { observeCart() }
        viewModelScope.launch { observeFavorites() }
    }

    internal var productId: String? = null
    internal var productDetail: Product? = null
    /**
     * Holds the single cart-action collector; it is cancelled before a new one is launched, so
     * repeated loads never leave two collectors handling the same action.
     */
    private var cartActionsJob: Job? = null

    private suspend fun observeCart() {
        cartRepository.observeCart().collect {
            // The emitted value itself is unused; the quantity is re-read for the current id, and
            // emissions before any successful load are skipped.
            val id = productId ?: return@collect
            val quantity = cartRepository.getQuantity(id)
            uiState.state.update { state ->
                if (state is ProductDetailUiState.Content) state.copy(quantity = quantity) else state
            }
        }
    }

    private suspend fun observeFavorites() {
        favoritesRepository.observeFavorites().collect {
            val id = productId ?: return@collect
            val isFavorite = favoritesRepository.isFavorite(id = id)
            uiState.state.update { state ->
                if (state is ProductDetailUiState.Content) state.copy(isFavorite = isFavorite) else state
            }
        }
    }

    private suspend fun observeCartActions(trackingOrigin: TrackingOrigin) {
        // Only AddToCart and Update are acted on. Each handler suspends, so actions are processed
        // one at a time, in order.
        productDetailInteractor.cartActions.collect { action ->
            when (action) {
                is CartAction.AddToCart -> onAddToCart(action, trackingOrigin)
                is CartAction.Update -> onUpdateCart(action, trackingOrigin)
                else -> Unit
            }
        }
    }

    private suspend fun onAddToCart(
        event: CartAction.AddToCart,
        trackingOrigin: TrackingOrigin
    ) {
        val isFavoriteResponse: ProductDetailInteractor.CartResult = productDetailInteractor.addToCart(
            productId = event.sku,
            quantity = event.quantity,
            trackingOrigin = trackingOrigin
        )

        // The interactor picks the updater: start and success pass state transforms applied
        // atomically to uiState (success also receives the tracking origin), while errors become a
        // ShowError event rather than a state change.
        productDetailInteractor.handleCartResult(
            result = isFavoriteResponse,
            onStartStateUpdater = { update -> uiState.state.update(update) },
            onSuccessStateUpdater = { update ->
                uiState.state.update { state -> update(state, trackingOrigin) }
            },
            onErrorStateUpdater = { message -> sendEvent(ProductDetailEvent.ShowError(message)) }
        )
    }

    private suspend fun onUpdateCart(
        event: CartAction.Update,
        trackingOrigin: TrackingOrigin
    ) {
        // Unlike adding, updating passes the whole action and no tracking origin to the
        // interactor; the origin is used only when applying the success update.
        val isFavoriteResponse: ProductDetailInteractor.CartResult = productDetailInteractor.updateCart(
            domainAction = event
        )

        productDetailInteractor.handleCartResult(
            result = isFavoriteResponse,
            onStartStateUpdater = { update -> uiState.state.update(update) },
            onSuccessStateUpdater = { update ->
                uiState.state.update { state -> update(state, trackingOrigin) }
            },
            onErrorStateUpdater = { message -> sendEvent(ProductDetailEvent.ShowError(message)) }
        )
    }

    private suspend fun loadProductDetail(
        productId: String,
        onSuccess: ((ProductDetail) -> Unit)?
    ) {
        // Each load first resets the screen to Loading, discarding any earlier Content.
        uiState.state.update {
            ProductDetailUiState.Loading
        }

        when (val response = productLoader.load(productId)) {
            is ApiResult.Success -> onLoadLatestProductDetailSuccess(
                response = response,
                successCallback = onSuccess
            )
            // Known failures get their own error screens, anything else a generic message
            is ApiResult.Failure -> when (response.error) {
                ApiError.NotFound, ApiError.Gone -> {
                    uiState.state.update {
                        ProductDetailUiState.Error.NotFound
                    }
                }
                // A lost connection shows the Unavailable state; any other failure leaves the
                // Loading state in place and only sends a generic message event.
                ApiError.NoConnection -> {
                    uiState.state.update {
                        ProductDetailUiState.Error.Unavailable
                    }
                }
                else -> sendEvent(
                    event = ProductDetailEvent.ShowError(
                        message = resourceProvider.getString(R.string.generic_error)
                    )
                )
            }
        }
    }

    internal fun handleLoadProductDetail(
        productId: String,
        trackingOrigin: TrackingOrigin
    ) {
        viewModelScope.launch {
            // The repository product is stored before the load so the success path can derive
            // extra info from it; when it is null, extraInfo in the Content state is null.
            val detail: Product? = productRepository.getProduct(productId)
            productDetail = detail
            // Runs only after a successful load, so cart actions are collected only for a product
            // shown as Content.
            val onSuccess: ((ProductDetail) -> Unit)? = { _: ProductDetail ->
                cartActionsJob?.cancel()
                cartActionsJob = viewModelScope.launch { observeCartActions(trackingOrigin) }
                Unit
            }
            loadProductDetail(productId = productId, onSuccess = onSuccess)
        }
    }

    private suspend fun onLoadLatestProductDetailSuccess(
        response: ApiResult.Success<ProductLoader.LoadedProduct>,
        successCallback: ((ProductDetail) -> Unit)?
    ) {
        val loadedProduct = response.data
        val productId = loadedProduct.product.id.value
        // Setting productId here is what lets the cart and favorites collectors start applying
        // changes.
        this.productId = productId
        // The lookups run inside the update, so they are repeated if the state changed meanwhile
        uiState.state.update {
            val product = loadedProduct.product
            val isFavorite: Boolean =
                favoritesRepository.isFavorite(id = requireNotNull(this.productId))
            val extraInfo = productDetail?.let { productDetailInteractor.loadExtraInfo(it) }
            // A failed latest-products call yields a null promotion instead of failing the screen.
            val promotion =
                (latestProductsUseCase.getLatest() as? ApiResult.Success<LatestProductsUseCase.Data>)
                    ?.data?.promotion
            val quantity = cartRepository.getQuantity(productId)
            ProductDetailUiState.Content(product, isFavorite, extraInfo, promotion, quantity)
        }
        // Invoked only after the Content state has been written.
        successCallback?.invoke(loadedProduct.product)
    }

    internal fun sendEvent(event: ProductDetailEvent) {
        // Sending runs in its own coroutine, so callers, including non-suspending ones, never wait
        // on the events channel.
        viewModelScope.launch {
            uiState.events.send(event)
        }
    }
}
