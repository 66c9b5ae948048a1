/*
 * Backs a product detail screen. Each UI action enters through dispatchEvent, and results leave
 * through three outputs: a PdpViewState flow that only reduce writes, the commandChannel of
 * one-shot effects, and routeFlow of destinations. A Fetch action has to come first, because it
 * stores the sku and tracking origin that retry, favourite and stepper handling later read through
 * checkNotNull. Collectors started in init react to cart changes and favourite updates for as long
 * as the ViewModel lives. Stepper and tile actions are checked against stock limits, turned into
 * TileEvents and passed to an age restriction checker, whose CartStatus selects an effect or a
 * modal state.
 */
package app.feed.ui

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.StepperClick
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SwipeTrackEvent
import app.cart.model.Product
import app.crash.logException
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResolver
import app.deeplink.DeeplinkResult
import app.fees3.FeeAlertSource
import app.navigation.RouteToDestinationMapper
import app.navigation2.ProductDetail
import app.product2.TileEvent
import app.product2.toEvent
import app.tracking.SnackbarTracker
import app.steplog.Destination
import app.navigation.RouteDestination
import app.cart.toEvent
import app.steplog.Navigator
import app.format.CountMessageFormatter
import app.format.StringResources
import app.ui2.HeaderModel
import app.feedback.snackbar.FeedbackMessage
import app.deleteaccount.state.AgeVerificationRequired
import app.deleteaccount.state.FavoriteClicked
import app.deleteaccount.state.Fetch
import app.deleteaccount.state.MdqReachedState
import app.deleteaccount.state.NoAddressSelectedError
import app.deleteaccount.state.NotInDeliveryAreaError
import app.deleteaccount.state.OnBackClicked
import app.deleteaccount.state.OnFavoriteConfirmationMessageActionClicked
import app.deleteaccount.state.OnFavoriteConfirmationMessageDismissed
import app.deleteaccount.state.OnFeeAlert
import app.deleteaccount.state.OnLargeStepperClicked
import app.deleteaccount.state.OnMdqAcknowledged
import app.deleteaccount.state.OnPause
import app.deleteaccount.state.OnProductTileAction
import app.deleteaccount.state.EmptyAction
import app.deleteaccount.state.OnRetry
import app.deleteaccount.state.OnSwimlaneButtonClicked
import app.deleteaccount.state.OnSwimlaneSwiped
import app.deleteaccount.state.OutOfStockError
import app.deleteaccount.state.PdpAction
import app.deleteaccount.state.PdpEffect
import app.deleteaccount.state.PdpViewState
import app.deleteaccount.state.ShowFavoriteConfirmation
import app.deleteaccount.state.ShowMessage
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.tracking3.FavoritesRepository
import app.shopping.ToggleFavoriteUseCase
import app.cart.SyncSource
import app.preload.CandidateProcessor
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import app.checkout2.CountEvent
import app.layout.ListingState
import app.agecheck.AppColors
import cart.sync.CartRefresher
import cart.sync.CartSyncUseCase
import cart.sync.SummaryItem
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.productdetail.usecase.HubSlugProductDetailFetcher
import com.melvotec.consumer.feature.productdetail.usecase.PdpFailure
import kotlin.math.min
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for backing the product detail screen
 *
 * Handles product detail as well as its product swimlanes
 *
 * It is in charge of:
 *  * Fetching and rendering the detail for some product
 *  * Fetching and rendering the associated product swimlanes
 */
internal class ProductDetailViewModel(
    private val productDetailUseCase: HubSlugProductDetailFetcher,
    private val productMapper: CartSyncUseCase,
    private val cartRefresher: CartRefresher,
    private val cartRepository: SyncSource,
    private val favoritesRepository: FavoritesRepository,
    private val favouritesToggle: ToggleFavoriteUseCase,
    private val resolveDeeplink: DeeplinkResolver,
    private val candidateProcessor: CandidateProcessor,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val router: RouteToDestinationMapper,
    private val mdqHelper: CartOperations,
    private val productDetailsProvider: ProductDetailsProvider,
    private val tracking: ProductDetailTracking,
    private val eventLogger: SnackbarTracker,
    private val resources: StringResources,
    private val priceFormatter: CountMessageFormatter,
    private val usabilityLogger: Navigator,
    feeNotificationProvider: FeeAlertSource,
) : ViewModel() {
    /**
     * Null until the first Fetch or retry. It is set before the request runs, so a failed fetch
     * can still be retried with it.
     */
    private var sku: String? = null
    /**
     * Set together with sku in loadProduct. getTrackingOrigin throws IllegalStateException while
     * it is null.
     */
    private var trackingOrigin: ProductDetail? = null
    /**
     * Set only by a successful fetch. Until then, stepper clicks are logged and ignored, and
     * loadRecommendations has no discount limit to pass.
     */
    private var product: Product? = null

    /**
     * Both collectors run in viewModelScope. A cart change that arrives before any Fetch does
     * nothing, because loadRecommendations returns early when sku is null.
     */
    init {
        viewModelScope.launch {
            // Every cart change re-runs the refresh, and the refresh's result replaces the whole
            // screen state.
            cartRepository.changes().collect { loadRecommendations() }
        }
        viewModelScope.launch {
            // Every favourites update rewrites the isFavorite flag of the summary items already
            // shown in the listing.
            favoritesRepository.updates.collect { updateFavouriteStates() }
        }
    }

    /**
     * This is a rendezvous channel, so each send suspends until a collector receives it, and each
     * effect reaches only one collector.
     */
    val commandChannel = Channel<PdpEffect>()

    /**
     * The MutableStateFlow is created on first access and starts from a default PdpViewState. Only
     * reduce assigns new values to it.
     */
    private val stateHolder: Lazy<MutableStateFlow<PdpViewState>> =
        lazy { MutableStateFlow(PdpViewState()) }

    /**
     * This is also a rendezvous channel, so navigate suspends until the UI collects the
     * destination.
     */
    private val routeChannel = Channel<RouteDestination>()
    /**
     * receiveAsFlow hands each destination to only one collector, so a route is consumed once and
     * is not replayed to later collectors.
     */
    val routeFlow = routeChannel.receiveAsFlow()
    /**
     * The alerts source is obtained once, at construction, and exposed as it is.
     */
    val feeNotifications = feeNotificationProvider.getAlerts()

    // Read-only view of the screen state
    val lazyHolder = lazy { stateHolder.value.asStateFlow() }

    /**
     * Each action runs in its own coroutine, so two quick actions can interleave at suspension
     * points. A handler that calls getSku or getTrackingOrigin before any Fetch fails inside its
     * own coroutine.
     */
    fun dispatchEvent(event: PdpAction) {
        viewModelScope.launch {
            when (event) {
                is EmptyAction -> Unit
                is OnBackClicked -> navigate(Route.Back)
                is OnLargeStepperClicked -> updateQuantity(event)
                is FavoriteClicked -> toggleFavourite()
                is OnSwimlaneSwiped -> with(event) {
                    // swipeToLeft is reported as "next"; any other swipe is reported as "back".
                    tracking.tracker.track(
                        SwipeTrackEvent(
                            componentName = "swimlane",
                            componentVariant = swimlaneName,
                            screenName = Screen.ProductDetail.instance.route,
                            componentContent = if (event.swipeToLeft) "next" else "back",
                        )
                    )
                }
                is OnSwimlaneButtonClicked -> handleDeeplink(with(event) { deeplink })

                is Fetch -> loadProduct(with(event) { sku to trackingOrigin })
                is OnRetry -> loadProduct(getSku() to getTrackingOrigin())
                is OnFeeAlert -> with(event) {
                    // A fee alert is tracked as a viewed banner, using the alert's text and key.
                    // It is then surfaced to the user as an error message.
                    tracking.tracker.track(
                        SectionViewedTrackEvent(
                            componentName = "fee_banner",
                            componentContent = alert.text,
                            componentValue = alert.key,
                            eventOrigin = Screen.ProductDetail.instance.route,
                            screenName = Screen.ProductDetail.instance.route
                        )
                    )
                    sendEffect(ShowMessage(FeedbackMessage.Error(alert.text)))
                }

                is OnProductTileAction -> handleCartAction(event.action.toEvent())
                is OnMdqAcknowledged -> addToCart(event)
                is OnFavoriteConfirmationMessageDismissed -> eventLogger.tracker.track(
                    ClickTrackEvent(
                        componentName = "snackbar",
                        componentContent = "dismiss",
                        screenName = Screen.ProductDetail.instance.route
                    )
                )
                is OnFavoriteConfirmationMessageActionClicked -> {
                    // The click is tracked before navigating. The favourites route receives this
                    // screen's route as its origin.
                    eventLogger.tracker.track(
                        ClickTrackEvent(
                            componentName = "snackbar",
                            componentContent = "view_favourites",
                            screenName = Screen.ProductDetail.instance.route
                        )
                    )
                    navigate(Route.Favorites(Screen.ProductDetail.instance.route))
                }
                is OnPause -> candidateProcessor.reset()
            }
        }
    }

    /**
     * Throws IllegalStateException while sku is still null, that is, before the first Fetch.
     */
    private fun getSku() = checkNotNull(sku) { "SKU is not set. Call onFetch() first." }
    private suspend fun toggleFavourite() {
        // The use case returns the new state: true means the product is now a favourite, so the
        // "saved" snackbar is tracked and shown; false means it was removed.
        val isFavourite = favouritesToggle.toggleFavorite(getSku(), getTrackingOrigin())
        if (isFavourite) {
            eventLogger.trackSnackbar("favourites_saved")
            sendEffect(ShowFavoriteConfirmation(resources.getText(R.string.favorite_saved_confirmation_message)))
        } else {
            eventLogger.trackSnackbar("favourites_removed")
            sendEffect(ShowFavoriteConfirmation(resources.getText(R.string.favorite_removed_confirmation_message)))
        }
    }

    /**
     * Stores the sku and origin before the request, so OnRetry can reuse them. InFlight turns
     * loading on and clears any earlier empty state.
     */
    private suspend fun loadProduct(data: Pair<String, ProductDetail>) {
        val (value, trackingType) = data
        sku = value
        trackingOrigin = trackingType
        reduce(InFlight)

        // Every fetch is bracketed by the usability logger: open before the request, then
        // navigateReplacing with the error message on failure, or navigate on success.
        usabilityLogger.open(Destination.ProductDetails(value))
        productDetailUseCase
            .fetchProductDetail(value)
            .also { result ->
                val error = result.exceptionOrNull()

                if (error != null) {
                    usabilityLogger.navigateReplacing(Destination.ProductDetails(value), error.message)

                    // A PdpFailure.Network error gets the minimal header. Any other error gets the
                    // static header with error title, body, image and back label.
                    val header = if (error is PdpFailure.Network) {
                        HeaderModel.HeaderFactory.createMinimal()
                    } else {
                        HeaderModel.Static(R.string.pdp_error_title, R.string.pdp_error_body, R.drawable.ic_empty_state, null, R.string.pdp_error_back)
                    }
                    // This returns from loadProduct itself, not just from the lambda. product
                    // therefore keeps whatever value an earlier successful fetch gave it.
                    return@loadProduct reduce(Failure(header))
                }

                usabilityLogger.navigate(Destination.ProductDetails(value))
                // This cannot throw here, because exceptionOrNull returned null just above.
                val pdp = result.getOrThrow()
                // Kept for later stepper clicks, which need its stock limits, and for the discount
                // limit used by loadRecommendations.
                product = pdp.product

                tracking.trackProductView(
                    product = pdp.product,
                    origin = ProductDetail.ProductDetail(
                        trackingOrigin = trackingType
                    )
                )
                // productMapper returns a pair. Both parts go into SuccessState together with the
                // product title and the fetched config.
                productMapper(pdp).let {
                    reduce(SuccessState(pdp.product.title, it.first, it.second, pdp.config))
                }
            }
    }

    private suspend fun updateQuantity(action: OnLargeStepperClicked) {
        // A click before any successful fetch is logged as an exception and then dropped.
        val product = product ?: run {
            logException(IllegalStateException("Failed to resolve $action because the product is null"))
            return
        }

        // Rebuilds the tracking origin. If the stored origin is already
        // ProductDetail.ProductDetail, its fields are kept and the product context and the ad info
        // from its event form are added. Otherwise, only those two values are set.
        val original = getTrackingOrigin()
        val base = original.toEvent()
        val origin = if (original is ProductDetail.ProductDetail) {
            ProductDetail.ProductDetail(
                trackingOrigin = original.trackingOrigin,
                productPlacementTracking = original.productPlacementTracking,
                fromRecommendation = original.fromRecommendation,
                productContext = product.productContext,
                adInfo = base.adInfo,
                prismCampaignId = original.prismCampaignId,
                prismCampaignName = original.prismCampaignName,
            )
        } else {
            ProductDetail.ProductDetail(
                productContext = product.productContext,
                adInfo = base.adInfo,
            )
        }
        // ADD and INITIAL both raise the count by one, and REMOVE lowers it by one. For example,
        // ADD with currentCount 2 gives 3.
        val count = when(action.stepperClick) {
            StepperClick.ADD, StepperClick.INITIAL -> action.currentCount + 1
            StepperClick.REMOVE -> action.currentCount - 1
        }
        // The limit is the smaller of stock quantity and max single-order quantity. With quantity
        // 5 and a max of 3 the limit is 3, so a count of 4 shows an error message formatted from 3
        // and the cart is not touched.
        val limit = min(product.quantity.toLong(), product.maxSingleOrderQuantity)

        if(limit < count) {
            val message = priceFormatter.format(limit)
            commandChannel.send(ShowMessage(FeedbackMessage.Error(message)))
            return
        }
        // A null status means no age restriction applies, so the click becomes an AddEvent
        // carrying the discount's max quantity as its limit. Otherwise, a BlockedEvent carries the
        // restriction state and the new count.
        val ageVerificationState = ageRestrictionChecker.checkStatus(product)

        val event = if (ageVerificationState == null) {
            TileEvent.AddEvent(
                id = getSku(),
                count = count,
                trackingOrigin = origin,
                limit = product.price.discount?.maxDiscountQuantity,
                enabled = product.isDuplicatedMdqProduct
            )
        } else {
            TileEvent.BlockedEvent(ageVerificationState,
                CountEvent.CountUpdate(count), origin
            )
        }

        // Both event kinds go through the same dispatch as tile actions from the listing.
        handleCartAction(event)
    }

    /**
     * Adds the product again with the count confirmed in the MDQ modal.
     */
    private suspend fun addToCart(action: OnMdqAcknowledged) {
        // Here verifyProduct gets mdq = null, whereas handleCartAction passes the event's limit.
        // The new count is the one stored in the MDQ state when the limit was reached.
        mdqHelper.addToCart(action.sku)
        val products =
            ageRestrictionChecker.verifyProduct(action.sku, action.newCount, action.trackingOrigin, mdq = null)
        handleAddToCartResult(
            products,
            action.trackingOrigin
        )
        // The modal state is cleared only after the result has been handled and any effect has
        // been received.
        reduce(MdqAcknowledged)
    }

    private suspend fun handleDeeplink(deeplink: String) {
        // Resolved needs no further action here. Unknown is only logged. Unresolved navigates to
        // the route carried in the result.
        when(val result = resolveDeeplink.resolve(
            deeplink = deeplink,
            openedWith = AlertParams.SWIMLANE,
            source = Screen.ProductDetail.instance
        )) {
            is DeeplinkResult.Resolved -> { /* No - op */ }
            DeeplinkResult.Unknown ->
                logException(
                    IllegalStateException("Failed to parse normal deeplink: $deeplink")
                )
            is DeeplinkResult.Unresolved -> navigate(result.route)
        }
    }

    private suspend fun loadRecommendations() {
        val sku = sku ?: return
        // The limit is null when no product has been loaded yet or the product has no discount.
        val limit = product?.price?.discount?.maxDiscountQuantity
        // The refresher gets the current screen state, and its result replaces the whole state
        // through CartUpdated; a state written while it ran is refreshed again instead.
        val current = stateHolder.value.value
        val state = cartRefresher.refreshCart(sku, limit, current)
        if (stateHolder.value.value != current) return loadRecommendations()
        reduce(CartUpdated(state))
    }

    private suspend fun updateFavouriteStates() {
        // Items that are not SummaryItem pass through unchanged. Each summary item keeps its
        // stepper state and gets only its favourite flag replaced.
        val updated = stateHolder.value.value
            .listingState
            .items.map {
                (it as? SummaryItem)?.let { summary ->
                    SummaryItem(
                        summary.summaryState.copy(
                            isFavorite = favoritesRepository.isFavorite(getSku())
                        ), summary.stepperState
                    )
                } ?: it
            }
        // FavoriteUpdated replaces only listingState, so title, loading flag and other fields stay
        // as they were.
        reduce(FavoriteUpdated(ListingState(updated.toImmutableList())))
    }

    private suspend fun handleAddToCartResult(
        cartUpdate: CartStatus,
        trackingOrigin: ProductDetail
    ) {
        // Success needs no effect. Age verification, missing address and delivery-area failures
        // each become their own one-shot effect for the UI.
        when (cartUpdate) {
            is CartStatus.Success -> { /* No - op */ }
            is CartStatus.AgeVerificationRequired -> sendEffect(AgeVerificationRequired(cartUpdate, trackingOrigin))

            is CartStatus.NoAddressSelected -> sendEffect(NoAddressSelectedError)

            is CartStatus.NotInDeliveryArea -> sendEffect(NotInDeliveryAreaError)

            is CartStatus.OutOfStock -> {
                // The out-of-stock effect carries the sku and tracking price from the status, plus
                // this screen's route.
                val event = Screen.ProductDetail.instance.route
                sendEffect(
                    OutOfStockError(
                        sku = cartUpdate.sku,
                        priceForTracking = cartUpdate.priceForTracking,
                        screenName = event
                    )
                )
            }
            is CartStatus.MdqReached -> {
                val event = Screen.ProductDetail.instance.route
                // The message is tracked as shown before the state changes. The stored
                // MdqReachedState keeps the sku, newCount and origin, so that OnMdqAcknowledged
                // can add the product again with that count.
                tracking.tracker.track(
                    InAppMessageShownTrackEvent(
                        componentName = "maximum_discount_quantity_exceeded",
                        screenName = event,
                        componentValue = cartUpdate.sku
                    )
                )
                reduce(
                    MdqReached(
                        MdqReachedState(
                            state = productDetailsProvider.loadProduct(cartUpdate.sku),
                            sku = cartUpdate.sku,
                            newCount = cartUpdate.countUpdate.newCount,
                            trackingOrigin = trackingOrigin
                        )
                    )
                )
            }

        }
    }

    /**
     * AddEvent is verified with its discount limit. RemoveEvent opens the product's route rather
     * than changing the cart. BlockedEvent goes through the checker's update. CountEvent only
     * shows its formatted count as an error message.
     */
    private suspend fun handleCartAction(event: TileEvent) {
        when (event) {
            is TileEvent.AddEvent -> {
                val limit = event.limit
                val result = ageRestrictionChecker.verifyProduct(
                    sku = event.id,
                    quantity = event.count,
                    trackingOrigin = event.trackingOrigin,
                    mdq = limit
                )
                handleAddToCartResult(
                    result,
                    event.trackingOrigin
                )
            }
            is TileEvent.RemoveEvent -> navigate(
                Route.Product(
                    event.id,
                    event.trackingOrigin
                )
            )
            is TileEvent.BlockedEvent -> {
                val result = ageRestrictionChecker.update(event)
                handleAddToCartResult(result, event.trackingOrigin)
            }
            is TileEvent.CountEvent -> {
                val message = priceFormatter.format(event.count)
                commandChannel.send(ShowMessage(FeedbackMessage.Error(message)))
            }
        }
    }

    /**
     * This is the single writer of the screen state. It reads the current value and assigns a new
     * one synchronously. CartUpdated replaces the state wholesale, while every other case copies
     * the current state and changes only some of its fields.
     */
    private fun reduce(action: ProductListingState) =  with(action) {
        val state = stateHolder.value.value

        stateHolder.value.value = when (this) {
            is InFlight -> state.copy(isLoading = true, emptyState = null)
            is CartUpdated -> this.newState
            is FavoriteUpdated -> state.copy(
                listingState = listingState
            )
            is SuccessState -> {
                // The config colour string is parsed with Color.parseColor, which throws
                // IllegalArgumentException for an unknown format. A missing config or colour falls
                // back to AppColors.background.
                val background = config?.backgroundColor?.let {
                    ComposeColor(Color.parseColor(it))
                } ?: AppColors.background
                state.copy(
                    title = title,
                    backgroundColor = background,
                    imageSliderState = imageSliderState,
                    listingState = listingState,
                    isLoading = false,
                    emptyState = null
                )
            }
            is Failure -> state.copy(
                isLoading = false,
                emptyState = emptyState
            )
            is MdqReached -> state.copy(mdqReachedState = this.state)
            // Clearing mdqReachedState removes the MDQ modal state.
            MdqAcknowledged -> state.copy(mdqReachedState = null)
        }
    }

    /**
     * Suspends until the UI collects the effect, because the channel has no buffer.
     */
    private suspend fun sendEffect(effect: PdpEffect) {
        commandChannel.send(effect)
    }

    private suspend fun navigate(route: Route) {
        // The router maps the screen-level Route to a destination before it is sent to routeFlow's
        // collector.
        routeChannel.send(router.toDestination(route))
    }

    /**
     * Throws IllegalStateException until a Fetch has stored an origin.
     */
    private fun getTrackingOrigin(): ProductDetail {
        return checkNotNull(trackingOrigin) { "trackingOrigin is not set. Call onFetch() first." }
    }
}
