/*
 * Runs the favorites screen. On creation it loads the user's favorite products, turns each one
 * into a tile carrying its own cart status, and publishes Loading, Empty, Ready, NetworkError or
 * Error. UI actions arrive through onEvent, and each is handled in a coroutine on viewModelScope.
 * Tile events pass through processAction, and cart results go to updateCartState, which shows an
 * effect or fills uiState3 with a max-quantity alert. Acknowledging that alert adds the sku,
 * checks the cart again and clears uiState3.
 */
package com.melvotec.consumer.feature.favorites

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.SectionViewedTrackEvent
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import ageverification2.ProductItemMapper
import api.ErrorModel
import app.cart.SyncSource
import app.cart.model.Product
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.compose.content.BaseViewModel
import app.fees3.FeeAlertSource
import app.favorites.handlers.MdqReachedAlert
import app.format.CountMessageFormatter
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import app.navigation2.ProductDetail
import app.product.api.Outcome
import app.product2.TileEvent
import app.shopping.LoadCartItemsUseCase
import app.shopping.RepositoryHolder
import app.tracking3.FavoritesRepository
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.launch

internal class FavoritesViewModel(
    private val favoritesRepositoryHolder: RepositoryHolder,
    private val favoritesLoader: LoadCartItemsUseCase,
    private val cartRepository: SyncSource,
    private val favoritesRepository: FavoritesRepository,
    private val countMessageFormatter: CountMessageFormatter,
    private val cartManager: AgeRestrictionChecker,
    private val navBarTabSwitcher: TabNavigationSource,
    private val trackerManager: Tracker,
    private val productItemMapper: ProductItemMapper,
    private val productDetailsLoader: ProductDetailsProvider,
    private val mdqHelper: CartOperations,
    feeNotificationProvider: FeeAlertSource,
) : BaseViewModel<FavoritesViewState, FavoritesAction, FavoritesEffect>() {
    /**
     * Replaced by the items of every successful load; a failed load leaves the previous list as it
     * was.
     */
    private var favorites = emptyList<Product>()

    /**
     * Holds the pending max-quantity alert. A MdqReached status sets it, and it stays non-null
     * until MdqAcknowledged handling finishes and resets it to null.
     */
    val uiState3 =
        mutableStateOf<MdqReachedAlert?>(null)

    /**
     * Taken once from feeNotificationProvider at construction; incoming alerts come back as
     * FeeAlertReceived actions.
     */
    val feeNotifications = feeNotificationProvider.getAlerts()

    init {
        // The first load passes true, so the screen shows Loading until the favorites arrive.
        viewModelScope.launch { refreshFavorites(showLoading = true) }
    }

    /**
     * Add and Blocked events go through cartManager and then to updateCartState. A RemoveEvent
     * opens the product route for its id. A CountEvent shows the max-count error with the count
     * formatted by countMessageFormatter.
     */
    private suspend fun processAction(event: TileEvent) {
        when (event) {
            is TileEvent.AddEvent -> updateCartState(
                cartManager.verifyProduct(
                    event.id,
                    event.count,
                    event.trackingOrigin,
                    event.limit,
                ), event.trackingOrigin
            )

            is TileEvent.RemoveEvent -> navigateTo(Route.Product(event.id, event.trackingOrigin))

            is TileEvent.BlockedEvent -> updateCartState(
                cartManager.update(event),
                event.trackingOrigin
            )

            is TileEvent.CountEvent -> showAlert(
                FavoritesEffect.MaxProductCountError(
                    countMessageFormatter.format(
                        event.count
                    )
                )
            )
        }
    }

    private suspend fun updateCartState(
        cartStatus: CartStatus,
        trackingOrigin: ProductDetail,
    ) = when (cartStatus) {
        // Because the when is the function's value, it must cover every CartStatus. Success needs
        // no follow-up.
        CartStatus.Success -> {}
        is CartStatus.AgeVerificationRequired -> showAlert(
            FavoritesEffect.CheckoutResult(cartStatus, trackingOrigin)
        )

        is CartStatus.OutOfStock -> showAlert(
            FavoritesEffect.OutOfStockError(
                sku = cartStatus.sku,
                priceForTracking = cartStatus.priceForTracking,
                screenName = Screen.Favourites.instance.route
            )
        )

        is CartStatus.MdqReached -> {
            // Suspends until the product details load, so the alert is only published once its
            // product data is ready.
            val product = productDetailsLoader.loadProduct(cartStatus.sku)
            uiState3.value =
                MdqReachedAlert(
                    state = product,
                    sku = cartStatus.sku,
                    newCount = cartStatus.countUpdate.newCount,
                    trackingOrigin = trackingOrigin,
                )
        }

        CartStatus.NotInDeliveryArea -> showAlert(FavoritesEffect.NotInDeliveryAreaError)
        CartStatus.NoAddressSelected -> showAlert(FavoritesEffect.NoAddressSelectedError)
    }

    /**
     * With showLoading false, the current state stays visible while the load runs. A success
     * builds the tiles in a separately launched coroutine, so this function can return before
     * Ready or Empty is set.
     */
    private suspend fun refreshFavorites(showLoading: Boolean) {
        if (showLoading) setState(FavoritesViewState.Loading)
        when (val favoritesResult = favoritesLoader.loadCartItems()) {
            is Outcome.Failure -> with(favoritesResult) {
                // Only connection and network errors give NetworkError; every other error model
                // falls through to the general Error state.
                if (model == ErrorModel.CONNECTION_ERROR || model == ErrorModel.NETWORK_ERROR)
                    setState(FavoritesViewState.NetworkError) else setState(FavoritesViewState.Error)
            }

            is Outcome.Success -> favoritesResult.value.items.also { favorites = it }.let { items ->
                viewModelScope.launch { loadFavoritesData(products = items) }
            }
        }
    }

    /**
     * An empty list shows Empty, never an empty Ready; otherwise each product becomes its tile with
     * its own cart status, in the list's order.
     */
    private suspend fun loadFavoritesData(products: List<Product>) {
        if (products.isEmpty()) {
            setState(FavoritesViewState.Empty)
        } else {
            setState(FavoritesViewState.Ready(products.map { product ->
                productItemMapper.verify(product, ProductDetail.Favorites, deliveryState = cartManager.checkStatus(product))
            }))
        }
    }

    fun onEvent(event: FavoritesAction) {
        // Each action runs in its own coroutine, so a slow action does not hold back later ones.
        viewModelScope.launch {
            when (event) {
                is FavoritesAction.ProductEventWrapper -> processAction(event.uiEvent)
                /* on mdq reached event */
                is FavoritesAction.MdqAcknowledged -> viewModelScope.launch {
                    // The order matters here. The sku is added first, then the cart is checked
                    // again with the new count and a null limit, and the result is applied.
                    // uiState3 is cleared only after updateCartState returns, so the alert stays
                    // up until then.
                    mdqHelper.addToCart(event.sku)
                    val cartStatus = cartManager.verifyProduct(
                        event.sku,
                        event.newCount,
                        event.trackingOrigin,
                        null
                    )
                    updateCartState(cartStatus, event.trackingOrigin)
                    uiState3.value = null
                }

                is FavoritesAction.Remove -> favoritesRepositoryHolder.repository.removeFavorite(
                    event.id,
                    ProductDetail.Favorites
                )

                // Back and the non-profile error case both pop the route.
                FavoritesAction.Back -> navigateTo(Route.Back)
                /* Reload user favorites */
                FavoritesAction.Load -> refreshFavorites(true)

                is FavoritesAction.ErrorAction -> if (event.eventOrigin == Route.Favorites.Tab.USER_PROFILE.value)
                    // An error that came from the user-profile tab switches the bottom bar to
                    // EXPLORE instead of going back.
                    navBarTabSwitcher.navigateTo(NavTab.EXPLORE, null) else navigateTo(Route.Back)
                /* on address alert see address clicked */
                FavoritesAction.AddressAlertSelectAddress ->
                    navigateTo(Route.NavigationRequest(Screen.SelectAddressPopup.instance))

                is FavoritesAction.FeeAlertReceived -> {
                    // The alert is shown using its text. A section-viewed event is then tracked
                    // with the alert's key and text, with the favorites route as both origin and
                    // screen.
                    val alert = event.feeAlert
                    showAlert(FavoritesEffect.FeeNotification(alert.text))
                    trackerManager.track(
                        SectionViewedTrackEvent(
                            componentPosition = null,
                            componentValue = alert.key,
                            componentVariant = null,
                            componentName = "fee_banner",
                            componentContent = alert.text,
                            eventOrigin = Screen.Favourites.instance.route,
                            screenName = Screen.Favourites.instance.route,
                        )
                    )
                }
            }
        }
    }
}
