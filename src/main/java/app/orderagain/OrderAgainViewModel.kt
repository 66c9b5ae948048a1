/*
 * Drives the order-again screen by turning each OrderAgainAction into a coroutine that tracks
 * analytics, fetches the listing, changes the cart or emits navigation destinations. Screen state
 * lives in one MutableStateFlow, and only updateState changes it, by mapping each OrderAgainEffect
 * onto a copy of the current OrderAgainViewState; one-off destinations go out through
 * actionChannel. Bulk adds run through processAddAllResult, which parks rejected items in
 * pendingItems and shows one age-verification or MDQ dialog at a time. Confirming, dismissing or
 * acknowledging that dialog calls back into resolveNextItems or onAgeVerificationDismissed to work
 * through the rest. Cart quantity changes observed in init reset the impression candidate
 * processor.
 */
package app.orderagain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ageverification.AgeVerificationState
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.SwipeTrackEvent
import app.cart.SyncSource
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.crash.logException
import app.feedback.snackbar.FeedbackMessage
import app.format.CountMessageFormatter
import app.format.StringResources
import app.layout.ListingState
import app.layout.flattenPairs
import app.layout.flattenTriples
import app.navigation.RouteToDestinationMapper
import app.preload.Candidate
import app.preload.CandidateProcessor
import app.product2.TrackingEvent
import app.analytics2.FlagProvider
import app.ui2.HeaderModel
import com.melvotec.consumer.commonsui.base.Route
import app.checkout2.DeliveryState
import app.checkout2.CountEvent
import app.layout.ButtonStyleHost
import app.navigation2.origin
import com.melvotec.consumer.feature.orderagain.R
import com.melvotec.consumer.feature.orderagain.FetchOrderAgainFailure
import com.melvotec.consumer.feature.orderagain.FetchOrderAgainUseCase
import cart.add.AddToCartItem
import cart.add.AddToCartUseCase
import cart.add.AgeVerificationRequired
import cart.add.Complete
import cart.add.Failed
import cart.add.InComplete
import cart.add.MdqReached
import cart.add.Rejection
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import restriction.toAgeVerificationRestriction
import featureflags.BooleanFeatureFlag

/**
 * featureFlagRepository is a plain constructor parameter, not a property; it is read only through
 * lazyFeatureFlag.
 */
internal class OrderAgainViewModel(
    private val orderAgainRepository: FetchOrderAgainUseCase,
    private val addAllToCartUseCase: AddToCartUseCase,
    private val ageVerificationRepository: AgeRestrictionChecker,
    private val cartRepository: SyncSource,
    private val candidateProcessor: CandidateProcessor,
    private val analytics: ProductTracking,
    private val router: RouteToDestinationMapper,
    private val stringResolver: CountMessageFormatter,
    private val resourceProvider: StringResources,
    private val mdqHelper: CartOperations,
    private val mdqRepository: ProductDetailsProvider,
    featureFlagRepository: FlagProvider,
) : ViewModel() {

    /**
     * Passed to every fetch. Only the recent-products footer sets it, and nothing here sets it
     * back to false. After the first footer click, every later fetch in this instance passes true,
     * plain Fetch events included.
     */
    private var forceRefresh = false

    init {
        viewModelScope.launch {
            // Compares each previous per-sku quantity with the new snapshot. A sku missing from
            // the snapshot counts as Int.MAX_VALUE, so the reset fires when a quantity rises or
            // the sku disappears: 2 to 3 resets, 2 to gone resets, 3 to 1 does not.
            cartRepository.observeState { prev, curr ->
                prev.forEach { (id, qty) ->
                    val currentQty = curr.quantities[id]
                    if (qty < (currentQty ?: Int.MAX_VALUE)) {
                        // One reset is launched per matching sku, so a change that raises several
                        // quantities launches several resets.
                        viewModelScope.launch { candidateProcessor.reset() }
                    }
                }
            }
        }
    }

    /**
     * Holds the rejections from the last bulk add that still wait for a dialog; the item currently
     * shown in a dialog has already been removed from it. Only coroutines launched from onEvent
     * touch it.
     */
    private val pendingItems = mutableListOf<Rejection>()

    private val _uiState = MutableStateFlow(OrderAgainViewState())
    val uiState: StateFlow<OrderAgainViewState> = _uiState.asStateFlow()

    /**
     * A rendezvous channel: send suspends the handling coroutine until a collector of actions
     * takes the destination, and receiveAsFlow gives each destination to one collector only.
     */
    private val actionChannel = Channel<Any>()
    val actions: Flow<Any> = actionChannel.receiveAsFlow()

    /**
     * The flag is read on the first fetch and then cached for the ViewModel's lifetime, so later
     * flag changes never reach isLargeProductTilesOn.
     */
    private val lazyFeatureFlag = lazy { featureFlagRepository.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES) }

    /**
     * Each event runs in its own viewModelScope coroutine, so a suspended send or network call for
     * one event does not hold up the next. Inside apply, the bare track calls go to
     * analytics.tracker.
     */
    fun onEvent(event: OrderAgainAction) {
        viewModelScope.launch {
            analytics.tracker.apply {
                val currentScreen = Screen.LastBoughtDetail.instance.route

                when (event) {
                    Fetch -> {
                        fetchOrderAgain()
                    }

                    OnBackClicked -> {
                        actionChannel.send(router.toDestination(Route.Back))
                    }

                    OnPause -> {
                        candidateProcessor.reset()
                    }

                    ConsumeOosBottomSheet -> {
                        updateState(OosBottomSheetConsumed)
                    }

                    is OnProductsImpression -> {
                        val candidates: List<Candidate> = event.visibleProducts.map {
                            Candidate(
                                sku = it.productTileState.sku,
                                trackingOrigin = it.productTileState.trackingOrigin,
                                score = 1.0,
                                seenAtMillis = System.currentTimeMillis()
                            )
                        }
                        // The processor's toSet only drops candidates that compare equal. The score is always 1.0,
                        // and the timestamp is taken per tile.
                        candidateProcessor.processCandidates(candidates)
                    }

                    is OnAgeVerificationConfirmed -> {
                        // Re-submits whatever is still queued instead of adding the confirmed sku
                        // directly. When the dialog came from a single tile and no bulk rejections
                        // remain, pendingItems is empty and this ends in the nothing-added
                        // confirmation.
                        resolveNextItems()
                    }

                    OnAgeVerificationDismissed -> {
                        onAgeVerificationDismissed()
                    }

                    ConsumeAgeVerification -> {
                        updateState(AgeVerificationConsumed)
                    }

                    ConsumeMessage -> {
                        updateState(MessageConsumed)
                    }

                    is AddAllThreeGridProductsToCart -> {
                        track(
                            ClickTrackEvent(
                                screenName = currentScreen,
                                componentName = "add_all_items",
                                componentVariant = event.trackingType
                            )
                        )
                        // flattenTriples turns the grid rows into one tile list. Each tile keeps
                        // its own trackingOrigin, which later travels with any rejection for that
                        // sku.
                        processAddAllResult(
                            event.threeProductTiles.flattenTriples().map {
                                AddToCartItem(sku = it.sku, trackingOrigin = it.trackingOrigin)
                            }
                        )
                    }

                    is AddAllTwoGridProductsToCart -> {
                        track(
                            ClickTrackEvent(
                                screenName = currentScreen,
                                componentName = "add_all_items",
                                componentVariant = event.trackingType
                            )
                        )
                        // Same flow as the three-column grid, but flattening pairs.
                        processAddAllResult(
                            event.twoProductTiles.flattenPairs().map {
                                AddToCartItem(sku = it.sku, trackingOrigin = it.trackingOrigin)
                            }
                        )
                    }

                    is OnProductTileAction -> {
                        handleProductEvent(event.action)
                    }

                    is OnContentButtonClicked -> {
                        // A null trackingType falls back to recent_orders for the click event
                        // only; the navigation target is Home either way.
                        val variant =
                            event.trackingType ?: "recent_orders"

                        track(
                            ClickTrackEvent(
                                screenName = currentScreen,
                                componentName = "see_all",
                                componentVariant = variant
                            )
                        )
                        actionChannel.send(router.toDestination(Route.Home()))
                    }

                    is OnRecentOrderSwiped -> {
                        val swipeDirection = if (event.swipeToLeft) "next" else "back"
                        // Tracking uses a 1-based position, so listPosition 0 is sent as "1". A
                        // swipe to the left is reported as next, any other swipe as back.
                        val index = (event.listPosition + 1).toString()

                        track(
                            SwipeTrackEvent(
                                screenName = currentScreen,
                                componentName = "swimlane",
                                componentContent = swipeDirection,
                                componentVariant = "recent_orders",
                                componentValue = index
                            )
                        )
                    }

                    is OnMdqAcknowledged -> {
                        handleMdqAcknowledged(event)
                    }

                    OnRecentProductsFooterClicked -> {
                        track(
                            ClickTrackEvent(
                                screenName = currentScreen,
                                componentName = "load_more",
                                componentVariant = "recent_products"
                            )
                        )
                        // Set before fetching, so this load is the first one to pass true.
                        forceRefresh = true
                        fetchOrderAgain()
                    }
                }
            }
        }
    }

    private fun updateState(effect: OrderAgainEffect) {
        // An MDQ alert is tracked as a shown in-app message before it reaches state, using the
        // route of the tile's tracking origin and the sku.
        if (effect is MdqReachedAlert) {
            analytics.tracker.track(
                InAppMessageShownTrackEvent(
                    screenName = effect.trackingOrigin.origin.route,
                    componentName = "maximum_discount_quantity_exceeded",
                    componentValue = effect.sku
                )
            )
        }
        val current = _uiState.value
        // Every effect replaces _uiState.value with a copy of the state read just before. The when
        // has no else, so each new OrderAgainEffect needs its own branch here.
        _uiState.value = when (effect) {
            is Failure -> {
                // Failure ends loading and shows the given header as the empty state, but it keeps
                // any earlier listing.
                current.copy(isLoading = false, emptyState = effect.state)
            }

            is AgeVerificationNeeded -> {
                current.copy(ageVerificationState = effect.state)
            }

            is Success -> {
                current.copy(isLoading = false, listingState = effect.state)
            }

            AgeVerificationConsumed -> {
                current.copy(ageVerificationState = null)
            }

            is MaxProductCountReached -> {
                current.copy(message = effect.message)
            }

            is ProductOutOfStock -> {
                current.copy(
                    oosBottomSheetState = OosBottomSheetState(
                        sku = effect.sku,
                        priceForTracking = effect.priceForTracking,
                        screenName = effect.screenName
                    )
                )
            }

            OosBottomSheetConsumed -> {
                current.copy(oosBottomSheetState = null)
            }

            is ProductsAddedToCart -> {
                // Snackbar confirmations and errors share the message field with
                // MaxProductCountReached, so a newer one overwrites an older one that was never
                // consumed.
                current.copy(message = effect.message)
            }

            is OrderAgainInFlightState -> {
                // Shows the spinner only when there is nothing on screen yet. A refresh over a
                // 10-item listing keeps isLoading false while the old items stay visible. Any
                // earlier empty state is cleared.
                current.copy(
                    isLoading = current.listingState.items.isEmpty(),
                    emptyState = null,
                    isLargeProductTilesOn = effect.isLargeProductTilesOn
                )
            }

            MessageConsumed -> {
                current.copy(message = null)
            }

            is MdqReachedAlert -> {
                current.copy(
                    mdqReachedState = MdqReachedState(
                        state = effect.state,
                        sku = effect.sku,
                        newCount = effect.newCount,
                        trackingOrigin = effect.trackingOrigin,
                        isMultipleAdd = effect.isMultipleAdd
                    )
                )
            }

            MdqAcknowledged -> {
                current.copy(mdqReachedState = null)
            }
        }
    }

    /**
     * Clears the queue and shows a confirmation snackbar. This runs when the use case returns
     * Complete and when resolveNextItems finds nothing left.
     */
    private fun emitNothingToAddError() {
        pendingItems.clear()

        val message = ProductsAddedToCart(
            FeedbackMessage.Confirmation(resourceProvider.getText(R.string.order_again_add_to_cart_nothing_added_msg), null)
        )

        updateState(message)
    }

    /**
     * Shows the error snackbar without touching pendingItems, so each caller decides whether the
     * queue survives.
     */
    private fun emitCartError() {
        val message = ProductsAddedToCart(
            FeedbackMessage.Error(resourceProvider.getText(R.string.order_again_add_to_cart_error_msg))
        )

        updateState(message)
    }

    /**
     * Re-submits every pending item when any of them still needs MDQ or age handling, and
     * processAddAllResult rebuilds the queue from the new result. Both branches send the same
     * list, so the order of the two checks does not change the outcome. If only other rejection
     * reasons remain, the queue is kept and an error snackbar is shown.
     */
    private suspend fun resolveNextItems() {
        if (pendingItems.isEmpty()) {
            emitNothingToAddError()
            return
        }

        if (pendingItems.any { it.reason is MdqReached }) {
            processAddAllResult(pendingItems.map { AddToCartItem(it.sku, it.trackingOrigin) })
            return
        }

        if (pendingItems.any { it.reason is AgeVerificationRequired }) {
            processAddAllResult(pendingItems.map { AddToCartItem(it.sku, it.trackingOrigin) })
            return
        }

        emitCartError()
    }

    /**
     * Dismissing drops every age-restricted item, not only the one shown, and reports an error.
     * Any remaining MDQ items are then re-submitted; with none left, the queue keeps the other
     * rejections.
     */
    private suspend fun onAgeVerificationDismissed() {
        pendingItems.removeAll { it.reason is AgeVerificationRequired }
        emitCartError()
        if (pendingItems.any { it.reason is MdqReached }) resolveNextItems()
    }

    /**
     * Complete shows the nothing-added confirmation, Failed drops the queue and shows an error,
     * and InComplete passes the rejections on so they can be queued for dialogs.
     */
    private suspend fun processAddAllResult(items: List<AddToCartItem>) {
        when (val result = addAllToCartUseCase.resolveItems(items)) {
            Complete -> {
                emitNothingToAddError()
            }

            Failed -> {
                pendingItems.clear()
                emitCartError()
            }

            is InComplete -> {
                processAgeVerificationItems(result.rejections)
            }
        }
    }

    private suspend fun processAgeVerificationItems(
        rejections: List<Rejection>
    ) {
        // The queue is rebuilt from this result alone, so rejections from an earlier round are
        // discarded.
        pendingItems.clear()

        // Age verification takes priority over MDQ.
        if (rejections.any { it.reason is AgeVerificationRequired }) {
            pendingItems.addAll(rejections)

            // Example: rejections [A age, B MDQ, C age] show A's dialog and leave [B, C] queued.
            // After confirmation, resolveNextItems re-submits B and C.
            val index = pendingItems.indexOfFirst { it.reason is AgeVerificationRequired }
            val item = pendingItems.removeAt(index)

            // The cast holds because index came from the same AgeVerificationRequired predicate.
            val first = item.reason as AgeVerificationRequired

            val state = AgeVerificationState(
                sku = item.sku,
                ageRestriction = first.ageRestriction.toAgeVerificationRestriction(),
                newCount = first.newCount,
                trackingOrigin = item.trackingOrigin,
            )

            updateState(AgeVerificationNeeded(state))
            return
        }

        if (rejections.any { it.reason is MdqReached }) {
            pendingItems.addAll(rejections)

            val index = pendingItems.indexOfFirst { it.reason is MdqReached }
            val item = pendingItems.removeAt(index)

            // The alert carries the product state loaded for this sku, and the load suspends the
            // handling coroutine before the dialog appears.
            val mdqState = mdqRepository.loadProduct(item.sku)

            // isMultipleAdd true makes handleMdqAcknowledged go on to the queued items once the
            // user acknowledges.
            updateState(
                MdqReachedAlert(
                    state = mdqState,
                    sku = item.sku,
                    newCount = (item.reason as MdqReached).newCount,
                    trackingOrigin = item.trackingOrigin,
                    isMultipleAdd = true
                )
            )
            return
        }

        emitCartError()
    }

    /**
     * Verifies one tile's count change. Only a problem outcome changes state; Success leaves the
     * state as it is.
     */
    private suspend fun addItemToCart(event: TrackingEvent.CountUpdated) {
        when (val status = ageVerificationRepository.verifyProduct(
            sku = event.id,
            quantity = event.count,
            trackingOrigin = event.trackingOrigin,
            mdq = event.mdq
        )) {
            is CartStatus.AgeVerificationRequired -> {

                val state = AgeVerificationState(
                    sku = status.id,
                    ageRestriction = status.ageRestriction,
                    newCount = status.countUpdate.newCount,
                    trackingOrigin = event.trackingOrigin
                )
                updateState(AgeVerificationNeeded(state))
            }

            is CartStatus.OutOfStock -> {
                updateState(
                    ProductOutOfStock(
                        sku = status.sku,
                        priceForTracking = status.priceForTracking,
                        screenName = Screen.LastBoughtDetail.instance.route
                    )
                )
            }

            is CartStatus.MdqReached -> {
                val mdqState = mdqRepository.loadProduct(status.sku)
                updateState(
                    MdqReachedAlert(
                        state = mdqState,
                        sku = status.sku,
                        newCount = status.countUpdate.newCount,
                        trackingOrigin = event.trackingOrigin,
                        isMultipleAdd = false
                    )
                )
            }

            CartStatus.Success -> Unit

            CartStatus.NoAddressSelected,
            CartStatus.NotInDeliveryArea,
                -> {
                // Address problems are only logged as exceptions, and the user gets no dialog or
                // message.
                logException(IllegalStateException("Expected AgeVerificationRequired result, but received: $status"))
            }
        }
    }

    private suspend fun handleMdqAcknowledged(event: OnMdqAcknowledged) {
        mdqHelper.addToCart(sku = event.sku)

        // Re-runs verification with the acknowledged count, so an age restriction can still raise
        // a dialog straight after the MDQ one.
        addItemToCart(
            TrackingEvent.CountUpdated(
                id = event.sku,
                count = event.newCount,
                trackingOrigin = event.trackingOrigin
            ),
        )
        // The MDQ dialog is cleared after the re-check, and only a bulk add goes on to the next
        // queued item.
        updateState(MdqAcknowledged)
        if (event.isMultipleAdd) resolveNextItems()
    }

    private suspend fun handleProductEvent(event: TrackingEvent) {
        when (event) {
            is TrackingEvent.CountUpdated -> {
                addItemToCart(event)
            }

            is TrackingEvent.Detail -> {
                actionChannel.send(
                    router.toDestination(
                        route = Route.Product(
                            sku = event.id, productDetail = event.trackingOrigin
                        )
                    )
                )
            }

            is TrackingEvent.InteractionBlocked -> {
                when (val reason = event.reason) {

                    is DeliveryState.AgeVerificationRequired -> {
                        // Assumes the blocked interaction is a count update. Any other CountEvent
                        // here throws ClassCastException inside the launched coroutine.
                        val interaction = event.interaction as CountEvent.CountUpdate
                        val state = AgeVerificationState(
                            sku = reason.id,
                            ageRestriction = reason.ageRestriction.toAgeVerificationRestriction(),
                            newCount = interaction.newCount,
                            trackingOrigin = event.trackingOrigin
                        )
                        updateState(AgeVerificationNeeded(state))
                    }

                    is DeliveryState.OutOfStock -> {
                        updateState(
                            ProductOutOfStock(
                                sku = reason.sku,
                                priceForTracking = reason.priceForTracking,
                                screenName = Screen.LastBoughtDetail.instance.route
                            )
                        )
                    }

                    DeliveryState.NoAddress,
                    DeliveryState.NotInDeliveryArea,
                        -> {
                        logException(IllegalStateException("Expected AgeVerificationRequired action, but received: $event"))
                    }
                }
            }

            is TrackingEvent.MaxCountReached -> {
                // stringResolver formats the limit into the error text.
                updateState(
                    MaxProductCountReached(
                        FeedbackMessage.Error(
                            stringResolver.format(event.max)
                        )
                    )
                )
            }
        }
    }


    private suspend fun fetchOrderAgain() {
        // Loading starts before the request, and the first fetch is where the large-tile flag is
        // first read.
        updateState(OrderAgainInFlightState(isLargeProductTilesOn = lazyFeatureFlag.value))
        // filterIsInstance drops every item that is not a ButtonStyleHost before the immutable
        // listing is built.
        orderAgainRepository.fetchOrderAgain(forceRefresh).onSuccess { items ->
            val listingState = ListingState(items = items.filterIsInstance<ButtonStyleHost>().toImmutableList())
            // This effect carries the fetched listing and ends loading.
            updateState(Success(listingState))
        }.onFailure { throwable ->
            val header = when (throwable) {
                is FetchOrderAgainFailure.Network -> HeaderModel.HeaderFactory.createStaticWithMode()
                else -> HeaderModel.HeaderFactory.createStatic()
            }
            // Network failures get the header with mode, and every other failure gets the plain
            // static header; neither clears the listing.
            updateState(Failure(header))
        }
    }

}
