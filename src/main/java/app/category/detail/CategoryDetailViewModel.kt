/*
 * Drives a category detail screen: Load and OnResume fetch the category, assemble a listing from
 * its sub categories and products, and publish it as uiState. Tile and screen events arrive
 * through onEvent, and each runs in its own coroutine in viewModelScope. Cart requests pass
 * through ageRestrictionChecker, and handleCartAction turns the resulting status into a one-off
 * CheckoutError on eventFlow or an MDQ alert in state. Navigation goes out through routeChannel,
 * and every cart change re-syncs the tile counts. originalSubCategories is filled by a successful
 * load and read by the sub category click and grid toggle handlers, so those only act after a load
 * has succeeded.
 */
package app.category.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics2.FlagProvider
import app.cart.SyncSource
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.category2.CartPlacementAssembler
import app.category2.CategoryDetailsRepository
import app.category2.CategoryListingBuilder
import app.category2.CategoryPageFactory
import app.category2.DetailsSubCategory
import app.category2.ListingStateMapper
import app.format.CountMessageFormatter
import app.layout.ListingState
import app.layout.toSnapshot
import app.navigation.RouteToDestinationMapper
import app.navigation2.ProductDetail
import app.preload.CandidateProcessor
import app.product.api.Outcome
import app.product2.TileEvent
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import app.R
import app.navigation.RouteDestination
import app.ui2.HeaderModel
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import ui2.MdqReachedAlert as MdqAlert

/**
 * Screen state lives in uiState_, and only reduceState assigns it. One-off effects go out through
 * events_ (CheckoutError) and eventChannel_ (destinations).
 */
internal class CategoryDetailViewModel(
    private val loadCategoryDetails: CategoryDetailsRepository,
    private val cartPlacementAssembler: CartPlacementAssembler,
    private val syncCategoryDetailProductCount: CategoryListingBuilder,
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val routeToDestinationMapper: RouteToDestinationMapper,
    private val mdqHelper: CartOperations,
    private val productDetailsProvider: ProductDetailsProvider,
    private val candidateProcessor: CandidateProcessor,
    private val priceFormatter: CountMessageFormatter,
    private val listingStateMapper: ListingStateMapper,
    private val featureFlagRepository: FlagProvider,
    private val categoryPageFactory: CategoryPageFactory,
    private val analyticsTracker: CategoryDetailAnalytics,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read lazily from SavedStateHandle under the key "categoryId"; if the key is absent,
     * checkNotNull throws IllegalStateException on first access, which is the first
     * loadCategoryPage call.
     */
    private val categoryId: String by lazy {
        checkNotNull(savedStateHandle.get<String>("categoryId"))
    }
    /**
     * Evaluated once on first use; checkNotNull throws if the mapper returns null, so a missing
     * sort setting fails the first load rather than defaulting.
     */
    private val isSortEnabled by lazy {
        checkNotNull(listingStateMapper.enableSort())
    }
    private val isPromoEnabled by lazy {
        checkNotNull(listingStateMapper.enablePromoBadge())
    }
    private val gridColumnCount by lazy { listingStateMapper.gridColumnCount() }

    /**
     * Replaced wholesale on every successful load (clear then addAll) and kept in the fetched
     * order, so an index into it can be matched against the header positions and passed to the
     * grid factory. Until then it is empty.
     */
    private val originalSubCategories = mutableListOf<DetailsSubCategory>()

    /**
     * A MutableSharedFlow() has no replay and no extra buffer: with no collector an emitted event
     * is dropped, and with collectors emit suspends until each has received it.
     */
    private val events_ = MutableSharedFlow<CheckoutError>()
    val eventFlow: Flow<CheckoutError> = events_
    private val uiState_ by lazy { MutableStateFlow(CategoryDetailV2ViewState()) }
    val uiState: StateFlow<CategoryDetailV2ViewState> by lazy { uiState_.asStateFlow() }
    /**
     * A default Channel is a rendezvous channel, so send in navigateTo suspends until the UI
     * collects; receiveAsFlow hands each destination to a single collector.
     */
    private val eventChannel_ = Channel<RouteDestination>()
    val routeChannel: Flow<RouteDestination> = eventChannel_.receiveAsFlow()

    init {
        // Every cart change copies the cart's counts into the shown tiles.
        viewModelScope.launch { cartRepository.changes().collect { syncProductCount() } }
    }

    /**
     * Each call launches a separate coroutine, so handlers can interleave while one is suspended;
     * two quick Load events each run a full loadCategoryPage.
     */
    fun onEvent(event: CategoryDetailEvent) {
        viewModelScope.launch {
            when (event) {
                is Load -> loadCategoryPage()
                is OnResume -> loadCategoryPage()
                is ProductImpressions -> {
                    // Snapshots are deduplicated by equality before processing, so a product
                    // reported twice in one impression batch is passed once.
                    candidateProcessor.processCandidates(event.visibleProducts.map { it.toSnapshot() }.distinct())
                }

                is SubCategoryClicked -> {
                    // Positions are tracked one-based: a click on the first chip (position 0) is
                    // sent as 1.
                    analyticsTracker.tracker.track(ClickTrackEvent(
                        componentName = "subcategory",
                        componentContent = event.id,
                        componentVariant = event.title,
                        componentPosition = event.position + 1,
                        screenName = Screen.Category.instance.route,
                    ))
                    // indexOfFirst gives -1 for an unknown id, and getOrNull(-1) is null, so no
                    // scroll is emitted. For example, the second sub category (index 1) scrolls to
                    // the second header position found in the current listing.
                    val index =
                        originalSubCategories.indexOfFirst { subCategory -> subCategory.id == event.id }
                    val currentListingState = uiState_.value.listingState
                    // Scroll to the header of the clicked sub category, if it is shown
                    listingStateMapper.findHeaderPositions(currentListingState).getOrNull(index)?.let {
                        events_.emit(CheckoutError.ScrollToIndex(it))
                    }
                }

                is ProductEventWrapper -> {
                    when (val productEvent = event.event) {
                        is TileEvent.AddEvent -> {
                            addProductToCart(productEvent.id, productEvent.count, productEvent.trackingOrigin, productEvent.limit)
                        }

                        is TileEvent.RemoveEvent -> {
                            navigateTo(Route.Product(sku = productEvent.id, productDetail = productEvent.trackingOrigin))
                        }

                        is TileEvent.BlockedEvent -> handleCartUpdate(productEvent)
                        is TileEvent.CountEvent -> events_.emit(CheckoutError.MaxProductCountError(priceFormatter.format(productEvent.count)))
                    }
                }

                // Only the click is tracked here; no state changes and no event is emitted for the
                // scroll.
                OnFabClicked -> {
                    analyticsTracker.tracker.track(ClickTrackEvent(
                        componentName = "floating_action_button",
                        componentContent = "scroll_to_top",
                        screenName = Screen.Category.instance.route,
                    ))
                }

                is ToggleSubCategoryGrid -> {
                    analyticsTracker.tracker.track(ClickTrackEvent(
                        componentName = "subcategory",
                        componentContent = null,
                        componentVariant = if (event.isCurrentExpanded) "collapse" else "see_all",
                        componentPosition = event.position + 1,
                        screenName = Screen.Category.instance.route,
                    ))
                    // The new expansion comes from inverting the stored flag, not from
                    // event.isCurrentExpanded; the event's value only picks the tracked variant.
                    val state = uiState_.value
                    val isExpanded = state.isSubCategoryGridExpanded.not()
                    // Each grid item is rebuilt from the saved sub categories with the new
                    // expansion; if the factory returns null, the old item stays, and all other
                    // items pass through unchanged.
                    val updatedItems = state.listingState.items.map { item ->
                        if (item is SubCategoryGridListingItem)
                            categoryPageFactory.buildPage(
                                gridColumnCount, originalSubCategories, isExpanded
                            ) ?: item
                        else
                            item
                    }
                    val updatedListingState = ListingState(updatedItems.toImmutableList())

                    reduceState(
                        SubCategoryGridToggled(
                            listingState = updatedListingState,
                            isSubCategoryGridExpanded = isExpanded
                        )
                    )
                }

                OnBackClicked -> navigateTo(Route.Back)
                // Clears the impression processor when the screen pauses.
                OnPause -> {
                    candidateProcessor.reset()
                }

                is MdqAcknowledged -> {
                    addToCart(event)
                }
            }
        }
    }

    /**
     * The cart helper is called first, then the product is re-verified with mdq = null, so no
     * limit is passed this time. MdqDismissed runs last, so it clears mdqReachedState even if
     * handleCartAction just set a new alert.
     */
    private suspend fun addToCart(event: MdqAcknowledged) {
        mdqHelper.addToCart(event.sku)
        val action = ageRestrictionChecker.verifyProduct(
            sku = event.sku,
            quantity = event.newCount,
            trackingOrigin = event.trackingOrigin,
            mdq = null,
        )
        handleCartAction(action, event.trackingOrigin)
        reduceState(MdqDismissed)
    }

    /**
     * MdqReached is the one status that changes screen state; Success does nothing, and every
     * other status becomes a CheckoutError on eventFlow, tagged with this screen's route where the
     * error carries one.
     */
    private suspend fun handleCartAction(action: CartStatus, tracking: ProductDetail) {
        when (action) {
            is CartStatus.AgeVerificationRequired -> {
                events_.emit(CheckoutError.AgeVerificationRequired(action, tracking))
            }

            is CartStatus.NoAddressSelected -> {
                events_.emit(CheckoutError.NoAddressSelectedError)
            }

            is CartStatus.NotInDeliveryArea -> {
                events_.emit(CheckoutError.NotInDeliveryAreaError)
            }

            is CartStatus.OutOfStock -> {
                events_.emit(
                    CheckoutError.OutOfStockError(
                        sku = action.sku, priceForTracking = action.priceForTracking, screenName = Screen.Category.instance.route
                    )
                )
            }

            is CartStatus.MdqReached -> {
                // Loads the product so the alert can show it alongside the sku and the count the
                // user asked for.
                val product = productDetailsProvider.loadProduct(action.sku)
                val alert = MdqAlert(
                    state = product,
                    sku = action.sku,
                    newCount = action.countUpdate.newCount,
                    trackingOrigin = tracking,
                )
                reduceState(MdqReached(alert))
            }

            CartStatus.Success -> Unit
        }
    }

    private suspend fun navigateTo(route: Route) {
        eventChannel_.send(routeToDestinationMapper.toDestination(route))
    }

    /**
     * The tile's limit is passed as mdq, which lets the checker report MdqReached; a null limit is
     * passed through as is.
     */
    private suspend fun addProductToCart(
        productId: String, count: Long, tracking: ProductDetail, limit: Int?
    ) {
        val action = ageRestrictionChecker.verifyProduct(
            sku = productId, quantity = count, trackingOrigin = tracking, mdq = limit
        )
        handleCartAction(action, tracking)
    }

    /**
     * Loading also clears emptyState, so a retry after a failure hides the error until the new
     * result arrives.
     */
    private suspend fun loadCategoryPage() {
        reduceState(Loading)

        when (val categoryResult = loadCategoryDetails.fetchDetails(categoryId)) {
            is Outcome.Failure -> reduceState(Failure(
                HeaderModel.Static(
                    headlineResId = R.string.oops,
                    bodyResId = R.string.something_went_wrong_please_try_again_later,
                    iconResId = R.drawable.ic_account_error_response,
                    primaryButtonLabelResId = R.string.back_to_homepage
                )
            ))

            is Outcome.Success -> {
                // Destructuring relies on the order of the result's component functions: parent,
                // sub categories, products, section indexes.
                val (parentCategory, subCategories, categoryProducts, sectionIndexes) = categoryResult.value
                originalSubCategories.clear()
                originalSubCategories.addAll(subCategories)

                // The current isSubCategoryGridExpanded is passed in, so a reload (for example, on
                // OnResume) keeps the grid as the user left it.
                val listingState = cartPlacementAssembler.assemble(
                    parentCategory,
                    subCategories,
                    categoryProducts,
                    sectionIndexes,
                    isPromoEnabled,
                    isSortEnabled,
                    gridColumnCount,
                    uiState_.value.isSubCategoryGridExpanded
                )

                // The parent category's title becomes the screen title.
                reduceState(Success(parentCategory.title, listingState))
            }
        }
    }

    /**
     * Skipped while loading or while the error header is shown, because there is no current
     * listing to update then; the builder receives the whole state and the cart source and returns
     * the state to show.
     */
    private suspend fun syncProductCount() {
        val state = uiState_.value
        if (state.isLoading || state.emptyState != null) return
        val updated =
            syncCategoryDetailProductCount.buildListing(state, cartRepository)
        reduceState(CartUpdated(updated))
    }

    /**
     * CartUpdated replaces the whole state with the builder's result; every other result copies
     * the current state and changes only its own fields.
     */
    private fun reduceState(result: CategoryDetailResult) {
        val current = uiState_.value
        val next = when (result) {
            is CartUpdated -> result.newState
            is Failure -> current.copy(isLoading = false, emptyState = result.emptyState)

            Loading -> current.copy(isLoading = true, emptyState = null)

            MdqDismissed -> current.copy(mdqReachedState = null)

            is MdqReached -> current.copy(mdqReachedState = result.mdqAlert)

            is SubCategoryGridToggled -> {
                current.copy(
                    listingState = result.listingState,
                    isSubCategoryGridExpanded = result.isSubCategoryGridExpanded,
                )
            }

            is Success -> current.copy(
                title = result.title, listingState = result.listingState, isLoading = false, emptyState = null
            )
        }
        uiState_.value = next
    }

    /**
     * A blocked tile event is sent to the checker's update path, and the returned status is
     * handled like any other add.
     */
    private suspend fun handleCartUpdate(result: TileEvent.BlockedEvent) {
        val action = ageRestrictionChecker.update(result)
        handleCartAction(action, result.trackingOrigin)
    }
}
