/*
 * Drives a product listing screen by keeping Compose state for the list, the snackbar and an MDQ
 * dialog, and by publishing navigation and error effects as StateFlows of ConsumableEvent. The UI
 * sends every action through onEvent, which starts a coroutine and dispatches on the event type.
 * Tile add and blocked actions go through ageRestrictionChecker, and updateCartState turns the
 * resulting CartStatus into an error effect or MDQ dialog state. Confirming that dialog comes back
 * as AlertDialogPrimaryAction and is handled by handleMdqAction, while every cart change reloads
 * the whole list.
 */
package com.melvotec.consumer.feature.productlist

import app.analytics.RouteResolver
import app.analytics.Screen as TrackingScreen
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import app.ui2.MdqState
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import com.melvotec.consumer.commonsui.base.Route
import app.compose.content.ConsumableEvent
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.format.CountMessageFormatter
import app.inject.MdqWrapper as SkuTrackingInfo
import app.inject.SnackBarState
import app.inject.TrackerManagerHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listing.VisibleTabIndex
import app.productlist.loader.ProductListLoader
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.navigation.RouteToDestinationMapper
import app.preload.CandidateProcessor
import app.product2.TileEvent
import app.snackbar.SnackbarHost
import app.layout.toSnapshot
import app.navigation2.ProductDetail
import app.navigation2.TopNavScreen

/**
 * All collaborators are passed in, and feeNotificationProvider and cartRepository are used only
 * during construction, so they are not kept as fields.
 */
class ProductListViewModel internal constructor(
    private val visibleTabIndexFinder: VisibleTabIndex,
    private val countMessageFormatter: CountMessageFormatter,
    private val productDetailsProvider: ProductDetailsProvider,
    private val candidateProcessor: CandidateProcessor,
    private val productListStateSource: ProductListLoader,
    private val mdqHelper: CartOperations,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val routeProvider: RouteToDestinationMapper,
    private val snackbarHost: SnackbarHost,
    private val productListTracking: TrackerManagerHolder,
    val savedStateHandle: SavedStateHandle,
    feeNotificationProvider: FeeAlertSource,
    cartRepository: SyncSource,
) : ViewModel() {

    /**
     * Resolved once, on first access, from the "trackingScreen" saved-state key; if the key is
     * missing or findScreen gives null, requireNotNull throws at that first access and not at
     * construction.
     */
    private val trackingScreen: TrackingScreen by lazy {
        requireNotNull(savedStateHandle.get<String>("trackingScreen")?.let(RouteResolver::findScreen)) { "Tracking screen can't be null" }
    }

    /**
     * The whole ProductListState is replaced on each change, and the uiState getter reads the
     * current value, so every copy() starts from the latest state.
     */
    private val _uiState = mutableStateOf(ProductListState())
    val uiState: ProductListState
        get() = _uiState.value

    private val _snackbarState = mutableStateOf(SnackBarState.EMPTY)
    val snackbarState: State<SnackBarState> get() = _snackbarState

    /**
     * Set only by the MdqReached branch of updateCartState.
     */
    private val _cartState = mutableStateOf(MdqState())
    val mdqState: State<MdqState> get() = _cartState

    /**
     * Passed straight through from the provider and not collected here; alerts come back in
     * through FeeAlertReceived events.
     */
    val feeNotifications: Flow<FeeAlert> = feeNotificationProvider.getAlerts()

    /**
     * A StateFlow starting at null holds only the latest value, so a collector that falls behind
     * sees only the most recent route.
     */
    private val _routeFlow = MutableStateFlow<ConsumableEvent<*>?>(null)
    val routeFlow: StateFlow<ConsumableEvent<*>?> get() = _routeFlow

    private val _eventFlow = MutableStateFlow<ConsumableEvent<ProductListError>?>(null)
    val eventFlow: StateFlow<ConsumableEvent<ProductListError>?> get() = _eventFlow

    /**
     * The collection runs on viewModelScope until the ViewModel is cleared, and each change
     * replaces the whole uiState.
     */
    init {
        // Reload the list whenever the cart changes.
        viewModelScope.launch { cartRepository.changes().collect { loadProductListState() } }
    }

    /**
     * Acts only when the tag is MDQ_TAG and the data is a SkuTrackingInfo; otherwise the chain
     * yields null and nothing happens.
     */
    private suspend fun handleMdqAction(event: ProductListEvent.AlertDialogPrimaryAction) =
        event.data.takeIf { event.tag == MDQ_TAG }
            ?.let { it as? SkuTrackingInfo }
            ?.let { mdqInfo ->
                mdqHelper.addToCart(mdqInfo.sku)
                // The check runs again after the add with a null limit, and its status goes
                // through updateCartState, so it can raise another error or reopen the MDQ dialog.
                ageRestrictionChecker.verifyProduct(
                    mdqInfo.sku,
                    mdqInfo.newCount,
                    mdqInfo.trackingOrigin,
                    null,
                ).updateCartState(trackingOrigin = mdqInfo.trackingOrigin)
            }

    /**
     * Has no error handling of its own, so a failure in loadState propagates to whichever
     * coroutine called it.
     */
    private suspend fun loadProductListState() {
        _uiState.value = productListStateSource.loadState()
    }

    /**
     * Maps each tile action; AddEvent and BlockedEvent both end in updateCartState with the
     * event's tracking origin.
     */
    private suspend fun handleDataResult(event: TileEvent) =
        when (event) {
            is TileEvent.AddEvent ->
                ageRestrictionChecker
                    .verifyProduct(
                        event.id,
                        event.count,
                        event.trackingOrigin,
                        event.limit,
                    )
                    .updateCartState(trackingOrigin = event.trackingOrigin)

            is TileEvent.RemoveEvent ->
                event.id.run { navigate(Route.Product(this, productDetail = event.trackingOrigin)) }
            is TileEvent.BlockedEvent ->
                ageRestrictionChecker.update(event).updateCartState(trackingOrigin = event.trackingOrigin)
            is TileEvent.CountEvent ->
                countMessageFormatter.format(event.count).run {
                    // The key is the current time, so two identical count messages still produce
                    // distinct SnackBarState values.
                    _snackbarState.value = SnackBarState(this, snackbarHost, System.currentTimeMillis())
                }
        }

    /**
     * Success does nothing, MdqReached fills _cartState, and every other status becomes a
     * ProductListError on eventFlow.
     */
    private suspend fun CartStatus.updateCartState(trackingOrigin: ProductDetail) {
        when (this) {
            is CartStatus.AgeVerificationRequired ->
                emitEffect(
                    ProductListError.AgeVerificationRequired(
                        result = this,
                        trackingOrigin = trackingOrigin,
                    )
                )

            // These two statuses carry no data, so fixed error objects are emitted.
            CartStatus.NoAddressSelected -> emitEffect(ProductListError.NoAddressSelectedError)
            CartStatus.Success -> Unit
            CartStatus.NotInDeliveryArea -> emitEffect(ProductListError.NotInDeliveryAreaError)
            is CartStatus.OutOfStock ->
                emitEffect(
                    ProductListError.OutOfStockError(
                        sku = sku,
                        priceForTracking = priceForTracking,
                        screenName = trackingScreen.route,
                    )
                )

            is CartStatus.MdqReached -> {
                // The tag and SkuTrackingInfo stored here are exactly what handleMdqAction checks
                // when the dialog's primary action returns, so the two must stay in step.
                _cartState.value =
                    productDetailsProvider.loadProduct(sku).copy(
                        tag = MDQ_TAG,
                        data =
                            SkuTrackingInfo(sku = sku, newCount = countUpdate.newCount, trackingOrigin = trackingOrigin))
            }
        }
    }

    /**
     * The mapped destination is wrapped in a new ConsumableEvent for each navigation.
     */
    private suspend infix fun navigate(route: Route) {
        routeProvider.toDestination(route).let { _routeFlow.emit(ConsumableEvent(it)) }
    }

    /**
     * Wraps each error in a new ConsumableEvent before setting it on eventFlow.
     */
    private suspend fun emitEffect(error: ProductListError) {
        _eventFlow.emit(ConsumableEvent(error))
    }

    /**
     * Each call launches its own coroutine, so handlers for separate events can interleave at
     * suspension points.
     */
    internal fun onEvent(event: ProductListEvent) {
        viewModelScope.launch {
            when (event) {
                is ProductListEvent.TabSelected -> {
                    val visibleTabIndex = event.selectedTabIndex
                    // selectedTabIndex must be within uiState.tabs, or this throws inside the
                    // coroutine.
                    val tabTitle = uiState.tabs[visibleTabIndex].title
                    val screenTitle = trackingScreen
                    // Only BundleDetail and ProductList screens are supported; any other screen
                    // makes error() throw IllegalStateException.
                    val topNav =
                        when (screenTitle) {
                            is TrackingScreen.BundleDetail -> TopNavScreen.Bundles
                            is TrackingScreen.ProductList -> TopNavScreen.ProductList
                            else ->
                                error("TrackingScreen $screenTitle is not supported by ProductListTracking")
                        }
                    val topNavName = topNav.trackingTopNavComponentName

                    // The position is 1-based, so tab index 2 is tracked as position 3.
                    productListTracking.trackerManager.track(
                        ClickTrackEvent(
                            componentName = topNavName,
                            componentPosition = visibleTabIndex + 1,
                            componentContent = tabTitle,
                            screenName = screenTitle.route,
                        )
                    )

                    // Selecting a tab also asks the list to scroll to that tab's startAnchorIndex
                    // through a one-shot event.
                    _uiState.value =
                        uiState.copy(
                            selectedIndex = visibleTabIndex,
                            scrollToIndexEvent = ConsumableEvent(uiState.tabs[visibleTabIndex].startAnchorIndex),
                        )
                }

                is ProductListEvent.VisibleIndexesChanged ->
                    visibleTabIndexFinder
                        .findVisibleTabIndex(
                            firstVisibleItem = event.firstVisibleIndex,
                            lastVisibleItem = event.lastVisibleIndex,
                            listingItems = uiState.items,
                            tabRows = uiState.tabs,
                        )
                        ?.let { _uiState.value = uiState.copy(selectedIndex = it) }

                is ProductListEvent.ProductImpressions ->
                    candidateProcessor.processCandidates(event.visibleProducts.map { it.toSnapshot() })
                // Retry and Load share the same full reload.
                ProductListEvent.Retry,
                ProductListEvent.Load -> loadProductListState()

                is ProductListEvent.ProductEventWrapper -> handleDataResult(event.uiEvent)
                // Back goes through routeProvider like any other route.
                ProductListEvent.Back -> navigate(Route.Back)
                is ProductListEvent.AlertDialogPrimaryAction -> handleMdqAction(event)
                is ProductListEvent.FeeAlertReceived ->
                    event.alert.let { feeAlert ->
                        _snackbarState.value =
                            SnackBarState(text = feeAlert.text, snackbarHost = snackbarHost, key = System.currentTimeMillis())
                        // Accessing trackingScreen here can throw if the saved-state key is
                        // missing, after the snackbar has already been set.
                        trackingScreen.route.let {
                            productListTracking.trackerManager.track(
                                SectionViewedTrackEvent(
                                    componentContent = feeAlert.text,
                                    componentName = FEE_ALERT_LOCATION,
                                    componentValue = feeAlert.key,
                                    screenName = it,
                                )
                            )
                        }
                    }

                // Passes the resolved tracking screen as the address search route's argument.
                ProductListEvent.SelectAddressClicked ->
                    navigate(Route.AddressSearch(trackingScreen))
            }
        }
    }

    /**
     * MDQ_TAG links the dialog set up in updateCartState to handleMdqAction, and
     * FEE_ALERT_LOCATION is the component name used when tracking fee alerts.
     */
    private companion object {
        private const val MDQ_TAG = "TAG_MDQ"
        private const val FEE_ALERT_LOCATION = "fee_banner"
    }
}
