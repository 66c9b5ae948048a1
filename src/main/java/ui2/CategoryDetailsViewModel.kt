/*
 * Drives a category screen by turning UI events into coroutines, folding actions into one view
 * state, and forwarding one-off effects and navigation destinations. Each branch of onEvent
 * launches its own coroutine on viewModelScope and passes this view model to a helper, so events
 * may interleave and are cancelled when the view model is cleared. State changes go through
 * updateState, which runs the current ViewState and an action through ViewStateReducer and
 * publishes the result through uiState. Destinations travel over a rendezvous channel exposed as
 * eventFlow, cart effects go to a shared flow, and a product loaded when the cart status is
 * MdqReached lands in a Compose state holder. The companion's loadCategoryDetailsResult applies
 * loaded category data and can scroll to a sub-category named in saved state.
 */
package ui2

import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import app.analytics.Screen
import app.analytics.Tracker
import app.analytics.events.SectionViewedTrackEvent
import app.analytics2.FlagProvider
import app.cart.SyncSource
import app.cart4.PageSource
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.category2.CartPlacementMapper
import app.category2.CategoryDetailsRepository
import app.category2.CategoryDetailsRepository.CategoryDetails
import app.category2.SectionIndexFinder
import app.category2.VisibleCategoryIndexCalculator
import app.fees.DismissOrCategoryIdFunction
import app.fees.DismissOrDeeplinkFunction
import app.fees.FeatureFlagFunction
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.format.CountMessageFormatter
import app.navigation.RouteToDestinationMapper
import app.navigation2.ProductDetail
import app.preload.CandidateProcessor
import app.product2.TileEvent
import app.steplog.Navigator
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CategoryDetailsViewModel(
    private val loadCategoryDetails: CategoryDetailsRepository,
    private val cartOperations: AgeRestrictionChecker,
    private val cartRepository: SyncSource,
    private val productMapper: CountMessageFormatter,
    private val routeResolver: RouteToDestinationMapper,
    private val trackerManager: Tracker,
    private val productRepository: PageSource,
    private val savedStateHandle: SavedStateHandle,
    private val usabilityLogger: Navigator,
    private val productLoader: ProductDetailsProvider,
    private val mdqHelper: CartOperations,
    private val subCategoryMapper: CartPlacementMapper,
    private val categoryListMapper: VisibleCategoryIndexCalculator,
    private val indexResolver: SectionIndexFinder,
    private val bannerRepository: CandidateProcessor,
    featureFlagRepository: FlagProvider,
    feeNotificationProvider: FeeAlertSource,
) : ViewModel() {

    // State Management
    private val pricingFlag = lazy(DismissOrCategoryIdFunction(this, 1))
    /**
     * Each lazy runs its initializer on the first read of value and then caches the result, so the
     * flags are fixed for the rest of this view model's life.
     */
    private val discountFlag = lazy(DismissOrDeeplinkFunction(this, 1))
    private val ageCheckFlag = lazy(ThreeSlotItem(this))
    private val featureFlag = lazy(FeatureFlagFunction(featureFlagRepository, 1))

    /**
     * A read-only view of mutableUiState; it is assigned in init because it has no initializer.
     */
    val uiState: StateFlow<ViewState>
    private val mutableUiState = MutableStateFlow(ViewState())

    /**
     * A rendezvous channel has no buffer: send suspends until a collector of eventFlow takes the
     * element, and receiveAsFlow gives each element to only one collector.
     */
    private val eventChannel = Channel<Any>(Channel.RENDEZVOUS)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Holds the pending product-limit update; it stays null until a cart status of MdqReached is
     * handled.
     */
    private val resultState = mutableStateOf<CartCountUpdate?>(null)

    private var selectedCategory: CategoryDetails? = null

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a value emitted while there are no subscribers is dropped.
     */
    private val events = MutableSharedFlow<CartEffect>()

    // State Update
    private suspend fun updateState(action: CategoryDetailsAction) {
        // Nothing suspends between reading and writing value, so each call reduces from whatever
        // state the previous call left.
        mutableUiState.value = ViewStateReducer.reduce(mutableUiState.value, action)
    }

    /**
     * Properties and init blocks run in source order, so mutableUiState and the lazies already
     * exist when these coroutines start.
     */
    init {
        uiState = mutableUiState.asStateFlow()
        viewModelScope.launch { SettingsObserver(this@CategoryDetailsViewModel).observe() }
        viewModelScope.launch { StartupLoader(this@CategoryDetailsViewModel).load() }
    }

    // Fee Notifications
    val feeNotificationFlow: Flow<FeeAlert?> =
        feeNotificationProvider.getAlerts()

    /**
     * Each branch starts a coroutine and returns at once, so events are processed concurrently and
     * callers get no result.
     */
    fun onEvent(event: CategoryDetailsEvent) {
        when (event) {
            CategoryDetailsEvent.Load -> viewModelScope.launch { LoadStateLambda(this@CategoryDetailsViewModel)() }

            is CategoryDetailsEvent.TileEventReceived -> {
                when (val uiEvent = event.uiEvent) {
                    is TileEvent.AddEvent -> viewModelScope.launch {
                        FetchAndStoreLambda(
                            this@CategoryDetailsViewModel,
                            uiEvent.productId,
                            uiEvent.count,
                            uiEvent.trackingOrigin,
                            uiEvent.limit
                        )()
                    }

                    is TileEvent.CountEvent -> viewModelScope.launch {
                        LaunchTimerLambda(
                            this@CategoryDetailsViewModel,
                            uiEvent
                        )()
                    }

                    is TileEvent.RemoveEvent -> viewModelScope.launch {
                        NavigateRouteLambda(
                            this@CategoryDetailsViewModel,
                            uiEvent.productId,
                            uiEvent.trackingOrigin
                        )()
                    }

                    is TileEvent.BlockedEvent -> viewModelScope.launch {
                        FetchPageForCallLambda(
                            this@CategoryDetailsViewModel,
                            uiEvent
                        )()
                    }
                }
            }

            CategoryDetailsEvent.RetryLoad -> viewModelScope.launch { AwaitOnceLambda(this@CategoryDetailsViewModel)() }
            CategoryDetailsEvent.Back -> viewModelScope.launch { NavigateToRoute(this@CategoryDetailsViewModel) }

            is CategoryDetailsEvent.CartCountChanged -> viewModelScope.launch {
                FetchPageAction(this@CategoryDetailsViewModel, event)()
            }

            is CategoryDetailsEvent.FeeNotificationClicked -> {
                viewModelScope.launch {
                    EmitMaxProductError(
                        this@CategoryDetailsViewModel,
                        event.feeAlert
                    )
                }

                // Tracking runs synchronously on the caller's thread, without waiting for the
                // coroutine launched above.
                trackerManager.track(
                    SectionViewedTrackEvent(
                        text = event.feeAlert.text,
                        section = "fee_banner",
                        sourceScreen = Screen.Category.instance.route,
                        target = event.feeAlert.key
                    )
                )
            }

            is CategoryDetailsEvent.VisibleProductsChanged -> viewModelScope.launch {
                SubmitItems(
                    this@CategoryDetailsViewModel,
                    event.visibleProducts
                )
            }

            is CategoryDetailsEvent.VisibleRangeChanged -> viewModelScope.launch {
                SubmitRequestLambda(
                    this@CategoryDetailsViewModel,
                    event
                )()
            }

            is CategoryDetailsEvent.SwimlaneIndexChanged -> viewModelScope.launch {
                EmitPageSizeLambda(
                    this@CategoryDetailsViewModel,
                    event.position
                )()
            }

        }
    }

    /**
     * The helpers take the view model as a parameter, and because the companion is nested in the
     * class they can reach its private members.
     */
    private companion object {
        private suspend fun loadCategoryDetailsResult(
            viewModel: CategoryDetailsViewModel,
            result: CategoryDetails
        ) {
            // The loaded result is stored before any branch runs, so it is kept even when it has
            // no products.
            viewModel.selectedCategory = result
            // An empty product list shows the empty state; reading the three flags in the other
            // branch triggers their lazy initializers.
            if (result.categoryProducts.isEmpty()) {
                viewModel.updateState(ShowEmptyCategory)
            } else {
                viewModel.updateState(
                    ShowCategoryDetails(
                        viewModel.subCategoryMapper,
                        result,
                        result.subCategories,
                        viewModel.featureFlag.value,
                        viewModel.ageCheckFlag.value,
                        viewModel.discountFlag.value
                    )
                )
            }
            // Scroll to the sub-category passed in the saved state, if it is part of the result
            viewModel.savedStateHandle.get<String>("KEY_SUB_CATEGORY_ID")?.let {
                    subCategoryId ->
                result.subCategories.indexOfFirst {
                        // indexOfFirst gives -1 when no sub-category matches, and takeIf turns
                        // that into null, which skips scrolling. Example: sub-categories a, b, c
                        // with saved id b give categoryIndex 1.
                        it.id == subCategoryId }.takeIf { it >= 0
                }?.let { categoryIndex ->
                    val finalIndex = viewModel.indexResolver.findSectionIndex(
                        categoryIndex,
                        viewModel.uiState.value.listingState
                    )
                    // This runs after the state update above, so findSectionIndex reads the
                    // listingState of the freshly reduced state; a null section index falls back
                    // to the top of the list.
                    viewModel.events.emit(CartEffect.ScrollToIndex(finalIndex ?: 0))
                    viewModel.updateState(ShowScrollPosition(categoryIndex))
                }
            }
        }

        private suspend fun resolveRoute(viewModel: CategoryDetailsViewModel, route: Route) {
            // Suspends until a collector of eventFlow receives the destination, because the
            // channel has no buffer.
            viewModel.run { eventChannel.send(routeResolver.toDestination(route)) }
        }

        private suspend fun handleCheckoutAction(
            viewModel: CategoryDetailsViewModel,
            action: CartStatus,
            trackingOrigin: ProductDetail
        ) {
            // Success needs no effect; every other status is turned into an effect, except
            // MdqReached, which instead stores an update in resultState.
            when (action) {
                CartStatus.Success -> Unit
                is CartStatus.AgeVerificationRequired -> viewModel.events.emit(
                    CartEffect.AgeVerificationRequired(
                        action,
                        trackingOrigin
                    )
                )

                is CartStatus.OutOfStock -> {
                    // The screen name sent with the effect is always the category route, whatever
                    // screen the tracking origin names.
                    viewModel.events.emit(
                        CartEffect.OutOfStockError(
                            action.sku,
                            action.priceForTracking,
                            Screen.Category.instance.route
                        )
                    )
                }

                CartStatus.NoAddressSelected -> viewModel.events.emit(CartEffect.NoAddressSelectedError)
                CartStatus.NotInDeliveryArea -> viewModel.events.emit(CartEffect.NotInDeliveryAreaError)
                is CartStatus.MdqReached -> {
                    // The product load must finish before resultState is written, so the state
                    // holder never carries an update without its loaded product.
                    val mdqState = viewModel.productLoader.loadProduct(action.sku)
                    // Records the new count the cart asked for together with the loaded product
                    // and the tracking origin.
                    viewModel.resultState.value = CartCountUpdate(
                        mdqState,
                        action.sku,
                        action.countUpdate.newCount,
                        trackingOrigin
                    )
                }
            }
        }
    }
}
