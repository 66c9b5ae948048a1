package com.melvotec.consumer.feature.productlist

import analytics.TrackingScreen
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import app.ui2.MdqState
import ageverification2.AgeRestrictionChecker
import cartupdate.CartUpdate.CartStatus
import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.format.CountMessageFormatter
import app.inject.SkuTrackingInfo
import app.inject.SnackBarState
import app.inject.TrackerManagerHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listing.VisibleTabIndex
import app.productlist.loader.ProductListLoader
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.navigation.RouteToDestinationMapper
import app.preload.CandidateProcessor
import app.product2.TileEvent
import app.snackbar.SnackbarHost
import tiles.toSnapshot
import app.navigation2.ProductDetail
import app.navigation2.TopNavScreen

class ProductListViewModel(
    private val productListMapper: VisibleTabIndex,
    private val errorMessageResolver: CountMessageFormatter,
    private val mdqSettings: ProductDetailsProvider,
    private val productRepository: CandidateProcessor,
    private val productListStateSource: ProductListLoader,
    private val mdqHelper: CartOperations,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val routeProvider: RouteToDestinationMapper,
    private val snackbarHost: SnackbarHost,
    private val productListTracking: TrackerManagerHolder,
    private val savedStateHandle: SavedStateHandle,
    feeNotificationProvider: FeeAlertSource,
    cartRepository: SyncSource,
) : ViewModel() {

    /**
     * Read from the saved arguments on first use, not at construction.
     */
    private val trackingScreen: TrackingScreen by lazy { savedStateHandle.args() }

    private val _uiState = mutableStateOf(ProductListUiState())
    val uiState: ProductListUiState
        get() = _uiState.value

    private val _snackbarState = mutableStateOf(SnackBarState.EMPTY)

    private val _cartState = mutableStateOf(MdqState())

    private val feeNotifications: Flow<FeeAlert> = feeNotificationProvider.getAlerts()

    /**
     * A StateFlow holds only its latest value, so a route not yet collected is replaced by the
     * next one.
     */
    private val _routeFlow = MutableStateFlow<ConsumableEvent<*>?>(null)

    /**
     * As with routes, an error not yet collected is overwritten by the next one.
     */
    private val _eventFlow = MutableStateFlow<ConsumableEvent<ProductListError>?>(null)

    init {
        // Reload the list whenever the cart changes.
        viewModelScope.launch { cartRepository.cartChanges().collect { loadProductListState() } }
    }

    /**
     * Acts only when the dialog tag is MDQ_TAG and its data is a SkuTrackingInfo; any other
     * primary action yields null and does nothing. The item is added first, then the age check
     * runs with the new count.
     */
    private suspend fun handleMdqAction(event: ProductListEvent.AlertDialogPrimaryAction) =
        event.data.takeIf { event.tag == MDQ_TAG }
            ?.let { it as? SkuTrackingInfo }
            ?.let { mdqInfo ->
                mdqHelper.addToCart(mdqInfo.sku)
                // No removal context is passed on this path, unlike tile add events.
                ageRestrictionChecker.verifyProduct(
                    sku = mdqInfo.sku,
                    productCount = mdqInfo.newCount,
                    source = mdqInfo.trackingOrigin,
                    removalProductContext = null,
                ).updateCartState(trackingOrigin = mdqInfo.trackingOrigin)
            }

    private suspend fun loadProductListState() {
        // Replaces the whole UI state, so the selected tab and any pending scroll come from the
        // loader's result.
        _uiState.value = productListStateSource.loadState()
    }

    private suspend fun handleDataResult(event: TileEvent) =
        when (event) {
            is TileEvent.AddEvent ->
                ageRestrictionChecker
                    .verifyProduct(
                        sku = event.productId,
                        productCount = event.count,
                        source = event.trackingOrigin,
                        removalProductContext = event.limit,
                    )
                    .updateCartState(trackingOrigin = event.trackingOrigin)

            is TileEvent.RemoveEvent ->
                event.productId.run { navigate(Route.ProductPage(this, origin = event.trackingOrigin)) }
            is TileEvent.BlockedEvent ->
                ageRestrictionChecker.handleResult(event).updateCartState(trackingOrigin = event.trackingOrigin)
            is TileEvent.CountEvent ->
                errorMessageResolver.format(event.count).run {
                    // The timestamp id makes each snackbar state distinct, even when the same
                    // message repeats.
                    _snackbarState.value = SnackBarState(this, snackbarHost, System.currentTimeMillis())
                }
        }

    private suspend fun CartStatus.updateCartState(trackingOrigin: ProductDetail) {
        when (this) {
            is CartStatus.AgeVerificationRequired ->
                emitEffect(
                    ProductListError.AgeVerificationRequired(
                        ageVerificationResult = this,
                        tileTrackingData = trackingOrigin,
                    )
                )

            CartStatus.NoAddressSelected -> emitEffect(ProductListError.NoAddressSelectedError)
            // A successful add needs no effect; the list reloads through the cart change
            // subscription.
            CartStatus.Success -> Unit
            CartStatus.NotInDeliveryArea -> emitEffect(ProductListError.NotInDeliveryAreaError)
            is CartStatus.OutOfStock ->
                emitEffect(
                    ProductListError.OutOfStockError(
                        sku = sku,
                        productPrice = priceForTracking,
                        curScreen = trackingScreen.route,
                    )
                )

            is CartStatus.MdqReached -> {
                // Stores sku, new count and origin as SkuTrackingInfo, the same shape
                // handleMdqAction reads back from an MDQ dialog action.
                _cartState.value =
                    mdqSettings.loadProduct(sku).copy(
                        mdqTrackingInfo =
                            SkuTrackingInfo(sku = sku, newCount = countUpdate.count, trackingOrigin = trackingOrigin))
            }
        }
    }

    private suspend infix fun navigate(route: Route) {
        // The route is mapped to a destination before it is emitted.
        routeProvider.toDestination(route).let { _routeFlow.emit(ConsumableEvent(it)) }
    }

    private suspend fun emitEffect(error: ProductListError) {
        _eventFlow.emit(ConsumableEvent(error))
    }

    /**
     * Each event runs in its own coroutine, so a suspending handler does not hold back later
     * events.
     */
    fun onEvent(event: ProductListEvent) {
        viewModelScope.launch {
            when (event) {
                is ProductListEvent.TabSelected -> {
                    val visibleTabIndex = event.selectedTabIndex
                    // The selected index must lie within tabs, otherwise this throws.
                    val tabTitle = uiState.tabs[visibleTabIndex].title
                    val screenTitle = trackingScreen
                    // Only bundle detail and product list screens are tracked; any other screen
                    // throws inside this coroutine.
                    val topNav =
                        when (screenTitle) {
                            is TrackingScreen.BundleDetail -> TopNavScreen.Bundles
                            is TrackingScreen.ProductList -> TopNavScreen.ProductList
                            else ->
                                error("TrackingScreen $screenTitle is not supported by ProductListTracking")
                        }
                    val topNavName = topNav.getTrackingTopNavComponentName()

                    // Tracking uses a 1-based position: tab index 0 is reported as 1.
                    productListTracking.trackerManager.track(
                        ClickTrackEvent(
                            sectionName = topNavName,
                            productPosition = visibleTabIndex + 1,
                            elementDescription = tabTitle,
                            screenName = screenTitle.route,
                        )
                    )

                    // The scroll target is the tab's start anchor, wrapped in a ConsumableEvent so
                    // the scroll is applied once.
                    _uiState.value =
                        uiState.copy(
                            selectedTabIndex = visibleTabIndex,
                            scrollTo = ConsumableEvent(uiState.tabs[visibleTabIndex].startAnchorIndex),
                        )
                }

                is ProductListEvent.VisibleIndexesChanged ->
                    productListMapper
                        .findVisibleTabIndex(
                            firstVisibleIndex = event.firstVisibleIndex,
                            lastVisibleIndex = event.lastVisibleIndex,
                            buttonStyles = uiState.buttonStyles,
                            tabs = uiState.tabs,
                        )
                        ?.let { _uiState.value = uiState.copy(selectedTabIndex = it) }

                is ProductListEvent.ProductImpressions ->
                    productRepository.processCandidates(event.visibleProducts.map { it.toSnapshot() }.toSet())
                // Retry and Load run the same full reload.
                ProductListEvent.Retry,
                ProductListEvent.Load -> loadProductListState()

                is ProductListEvent.ProductEventWrapper -> handleDataResult(event.uiEvent)
                ProductListEvent.Back -> navigate(Route.Back)
                is ProductListEvent.AlertDialogPrimaryAction -> handleMdqAction(event)
                is ProductListEvent.FeeAlertReceived ->
                    event.alert.let { feeAlert ->
                        _snackbarState.value =
                            SnackBarState(text = feeAlert.text, hostState = snackbarHost, id = System.currentTimeMillis())
                        // The alert key is sent as the alternative tracking string, next to the
                        // displayed text.
                        trackingScreen.route.let {
                            productListTracking.trackerManager.track(
                                SectionViewedTrackEvent(
                                    sectionName = feeAlert.text,
                                    sectionLocation = FEE_ALERT_LOCATION,
                                    sectionTrackingStringAlternative = feeAlert.key,
                                    screenName = it,
                                )
                            )
                        }
                    }

                ProductListEvent.SelectAddressClicked ->
                    navigate(Route.ScreenDestination(TrackingScreen.SelectAddressPopup))
            }
        }
    }

    private companion object {
        private const val MDQ_TAG = "TAG_MDQ"
        private const val FEE_ALERT_LOCATION = "fee_banner"
    }
}
