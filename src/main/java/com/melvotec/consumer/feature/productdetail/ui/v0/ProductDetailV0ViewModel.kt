/*
 * Backs the product detail screen. On creation it starts cart and favorites syncs.
 * `loadLatestProductDetails` either sends an error event or replaces the state with content and
 * remembers the product. Cart add and update results are passed to `cartUseCase.handleResult`
 * together with callbacks bound to this view model. Events leave through `sendEvent`.
 */
package com.melvotec.consumer.feature.productdetail.ui.v0

import analytics.AnalyticsTracker
import androidx.compose.ui.platform.b1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import cart.CartRepository
import cartaction.CartAction
import cartupdate.CartUseCase
import checkout.CheckoutRepository
import domain.ApiResult
import domain.Product
import app.tracking3.FavoritesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import origin.CartOrigin
import productdetail.ProductDetailRepository
import productdetailv0.CartErrorCallback
import productdetailv0.CartFailureCallback
import productdetailv0.CartSuccessCallback
import productdetailv0.ProductDetailV0Event
import productdetailv0.ProductDetailV0State
import app.format.StringResources as StringProvider
import viewstate.StateEventHolder

class ProductDetailV0ViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val favoritesRepository: FavoritesRepository,
    private val productDetailRepository: ProductDetailRepository,
    private val tracker: AnalyticsTracker,
    private val savedStateHandle: y_2,
    private val clipboard: b1_2,
    private val cartUseCase: CartUseCase,
    private val checkoutRepository: CheckoutRepository,
    internal val configProvider: StringProvider,
) : ViewModel() {
    /**
     * State stays `Loading` until the first successful load, because the error path never changes
     * it.
     */
    val eventFlow = StateEventHolder<ProductDetailV0State, ProductDetailV0Event>(ProductDetailV0State.Loading)

    init {
        // The two syncs run in separate coroutines, so neither has to wait for the other to
        // finish.
        viewModelScope.launch { cartRepository.syncCart() }
        viewModelScope.launch { favoritesRepository.syncFavorites() }
    }

    /**
     * The failure callback is the only one that receives `origin`.
     */
    private suspend fun addToCart(result: CartAction.Add, origin: CartOrigin) {
        val res = cartUseCase.addToCart(result.sku, result.quantity, origin)
        cartUseCase.handleResult(
            res,
            CartSuccessCallback(this),
            CartFailureCallback(this, origin),
            CartErrorCallback(this)
        )
    }

    private suspend fun updateCartItem(result: CartAction.Update, origin: CartOrigin) {
        // Only the action reaches the use case here; `origin` is used just for the failure
        // callback.
        val res = cartUseCase.updateCartItem(result)
        cartUseCase.handleResult(
            res,
            CartSuccessCallback(this),
            CartFailureCallback(this, origin),
            CartErrorCallback(this)
        )
    }

    suspend fun loadLatestProductDetails(
        productId: String,
        productDetail: ((Product) -> Unit)? = null
    ) {
        // Only `Error` and `Success` are handled; any other result changes nothing.
        when (val response = productDetailRepository.getProductDetail(productId)) {
            is ApiResult.Error -> {
                sendEvent(ProductDetailV0Event.ShowError(configProvider.getString(com.pickery.app.R.string.generic_error)))
            }

            is ApiResult.Success -> {
                onLoadLatestProductDetailSuccess(response, productDetail)
            }
        }
    }
    /**
     * Reading this before a successful load throws `UninitializedPropertyAccessException`.
     */
    lateinit var uiState: Product

    private suspend fun onLoadLatestProductDetailSuccess(
        response: ApiResult.Success<ProductDetailRepository.ProductDetailData>,
        productDetail: ((Product) -> Unit)?
    ) {
        // `update` may retry its lambda when the state changes concurrently, so `getCartInfo` can
        // run more than once per load.
        eventFlow.state.update {
            ProductDetailV0State.Content(
                response.data.product,
                cartUseCase.getCartInfo(response.data.product),
                response.data.metadata
            )
        }
        // The callback runs before `uiState` is assigned. On the first load, a callback that reads
        // `uiState` throws; on later loads it sees the previous product.
        productDetail?.invoke(response.data.product)
        uiState = response.data.product
    }

    fun sendEvent(event: ProductDetailV0Event) {
        // Each event is sent from its own coroutine, so callers do not suspend. Sends still
        // pending when the view model is cleared are cancelled.
        viewModelScope.launch {
            eventFlow.eventChannel.send(event)
        }
    }
}
