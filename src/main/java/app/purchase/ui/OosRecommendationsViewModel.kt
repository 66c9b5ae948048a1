/*
 * Drives a bottom sheet of recommended replacements for an out-of-stock product, keyed by a source
 * id and route taken from SavedStateHandle. onEvent starts a coroutine for each ViewAction and
 * sends it to the fetch, tile-event, quantity-limit or consume handlers. Every state change goes
 * through handleAction, which turns a LoadResult into a copy of the one ViewState exposed as
 * uiState, while navigation leaves through the eventFlow channel. Cart changes collected from init
 * re-read each shown tile's count, so a successful count update only has to write to the cart. The
 * saved-state arguments are read lazily, so a missing one throws on first use, not at
 * construction.
 */
package app.purchase.ui

import ageverification.AgeVerificationState
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import ageverification2.ProductItemMapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.checkout2.CountEvent as Interaction
import app.checkout2.DeliveryState
import app.agecheck.AppColors
import app.analytics.RouteResolver
import app.crash.logException
import app.feedback.snackbar.FeedbackMessage
import app.format.CountMessageFormatter
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.product2.TrackingEvent as ProductTileEvent
import app.search.MdqReachedAlert
import app.steplog.Destination as Step
import app.steplog.Navigator
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
import app.ui2.HeaderModel
import app.R
import app.navigation2.ProductDetail as TrackingOrigin
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.component.bottomsheetoosrecommendations.FetchOosRecommendationsFailure
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import restriction.toAgeVerificationRestriction

internal class OosRecommendationsViewModel(
    private val fetchOosRecommendations: FetchOosRecommendationsUseCase,
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val productItemMapper: ProductItemMapper,
    private val routeToDestinationMapper: RouteToDestinationMapper,
    private val tracker: OosTracker,
    private val usabilityLogger: Navigator,
    private val countMessageFormatter: CountMessageFormatter,
    private val mdqHelper: CartOperations,
    private val productDetailsProvider: ProductDetailsProvider,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read on first use, which is inside init's first coroutine or a fetch. A null or blank id
     * throws IllegalStateException, which fails the coroutine that read it.
     */
    private val sourceId by lazy {
        savedStateHandle.get<String>(Arg.SOURCE_ID)
            ?.takeIf(String::isNotBlank)
            ?: error("sourceId is not provided")
    }

    /**
     * Reads the same key as trackingConfig but only checks it for blankness. It is sent as the
     * page name with the impression after a successful fetch.
     */
    private val pageName by lazy {
        savedStateHandle.get<String>(Arg.SOURCE_ROUTE)
            ?.takeIf(String::isNotBlank)
            ?: error("Source route is missing or blank")
    }

    /**
     * Two checks, each throwing IllegalArgumentException: the route is present and not blank, and
     * it is an analytics screen's route. It is first read while handling a fetch result, so either
     * failure surfaces there.
     */
    private val trackingConfig by lazy {
        val sourceRoute = requireNotNull(
            savedStateHandle.get<String>(Arg.SOURCE_ROUTE)
                .takeIf { route ->
                    route?.isNotBlank() == true
                },
        ) {
            "Source route is missing or blank"
        }
        requireNotNull(
            RouteResolver.findScreen(sourceRoute),
        ) {
            "Unsupported OOS source route: $sourceRoute"
        }
    }

    /**
     * The single screen state. handleAction replaces it with whole copies, so each update reaches
     * uiState collectors as one value.
     */
    private val _uiState = MutableStateFlow(ViewState())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel() is a rendezvous channel. send suspends the handling coroutine until a
     * collector takes the destination, and receiveAsFlow gives each destination to one collector
     * only.
     */
    private val _events = Channel<RouteDestination>()
    val eventFlow = _events.receiveAsFlow()

    init {
        // Opens the usability step as soon as the model exists. fetchRecommendations opens the
        // same step again before each request.
        viewModelScope.launch {
            usabilityLogger.open(
                Step.OosRecommendations(sourceId),
            )
        }
        // A cart change (an add from this sheet or its age check) shows the tiles' new counts.
        viewModelScope.launch {
            cartRepository.changes().collect { refreshProductCounts() }
        }
    }

    /**
     * Each call runs in its own viewModelScope coroutine, so a slow fetch does not hold up later
     * actions. Actions can interleave at suspension points, and all of them stop when the
     * ViewModel is cleared.
     */
    fun onEvent(event: ViewAction) {
        viewModelScope.launch {
            when (event) {
                is Fetch -> fetchRecommendations(event.withDelay)
                is CountUpdated -> processProductEvent(
                    event.productEvent,
                )

                is Detail -> fetchItemPrices(event)
                is ConsumeMessage -> handleAction(MessageConsumed)
                is ConsumeAgeVerification -> handleAction(AgeVerificationConsumed)
            }
        }
    }

    private fun handleAction(action: LoadResult) {
        // The when is an expression with no else branch, so it must cover every LoadResult case,
        // and a new case does not compile until it is handled here.
        _uiState.value = when (action) {
            AgeVerificationConsumed -> _uiState.value.copy(ageVerificationState = null)
            is AgeVerificationRequested -> _uiState.value.copy(ageVerificationState = action.state)
            is Failure -> _uiState.value.copy(isLoading = false, emptyState = action.error)
            // Clears an earlier error, so a retry shows only the spinner.
            LoadingState -> _uiState.value.copy(isLoading = true, emptyState = null)
            is MessageShown -> _uiState.value.copy(message = action.message)
            MessageConsumed -> _uiState.value.copy(message = null)
            is DataState -> _uiState.value.copy(
                enhancedSwimlaneState = action.state,
                productTitle = action.oosProductName,
                description = action.description,
                thumbnail = action.oosProductImageUrl,
                isLoading = false,
                emptyState = null,
            )

            is ProductsUpdated -> _uiState.value.copy(
                enhancedSwimlaneState = _uiState.value.enhancedSwimlaneState?.copy(products = action.products),
            )

            is MdqLimitReached -> _uiState.value.copy(
                mdqReachedState = MdqReachedAlert(action.info, action.sku, action.count, action.trackingOrigin),
            )

            MdqLimitConsumed -> _uiState.value.copy(mdqReachedState = null)
        }
    }

    // Acknowledges the quantity limit for the item, then retries its count update.
    private suspend fun fetchItemPrices(action: Detail) {
        mdqHelper.addToCart(action.id)
        updateProductCount(
            ProductTileEvent.CountUpdated(
                id = action.id,
                count = action.count,
                trackingOrigin = action.trackingOrigin,
            ),
        )
        // Runs only after the retried count update has been fully handled.
        handleAction(MdqLimitConsumed)
    }

    /**
     * The CartStatus returned for id, count, origin and mdq decides the change. An age-restricted
     * item opens the age check with the requested count, and a limit hit loads product details for
     * the alert.
     */
    private suspend fun updateProductCount(event: ProductTileEvent.CountUpdated) {
        when (
            val result = ageRestrictionChecker.verifyProduct(
                event.id,
                event.count,
                event.trackingOrigin,
                event.mdq,
            )
        ) {
            is CartStatus.AgeVerificationRequired -> handleAction(
                AgeVerificationRequested(
                    AgeVerificationState(
                        newCount = result.countUpdate.newCount,
                        ageRestriction = result.ageRestriction,
                        trackingOrigin = event.trackingOrigin,
                        sku = result.id,
                    ),
                ),
            )

            // These outcomes are logged as IllegalStateException with the result's text, and the
            // UI state is left unchanged.
            CartStatus.NoAddressSelected,
            CartStatus.NotInDeliveryArea,
            is CartStatus.OutOfStock,
            -> logException(
                IllegalStateException("Expected AgeVerificationRequired result, but received: $result"),
            )

            is CartStatus.MdqReached -> {
                // Suspends for the product lookup before showing the alert. The alert carries
                // those details and the requested count; for example, stepping a tile to 5 past
                // its limit gives an alert with count 5.
                val mdqInfo = productDetailsProvider.loadProduct(result.sku)
                handleAction(
                    MdqLimitReached(mdqInfo, result.sku, result.countUpdate.newCount, event.trackingOrigin),
                )
            }

            // The cart holds the new count; its change refreshes the tiles.
            CartStatus.Success -> Unit
        }
    }

    private suspend fun processProductEvent(event: ProductTileEvent) {
        when (event) {
            is ProductTileEvent.Detail -> _events.send(
                routeToDestinationMapper.toDestination(
                    Route.Product(event.id, event.trackingOrigin),
                ),
            )

            is ProductTileEvent.MaxCountReached -> handleAction(
                MessageShown(
                    message = FeedbackMessage.Error(
                        countMessageFormatter.format(event.max),
                    ),
                ),
            )

            is ProductTileEvent.CountUpdated -> updateProductCount(event)

            is ProductTileEvent.InteractionBlocked -> {
                // For a tile blocked by age verification, the sku and restriction come from the
                // reason and the count from the blocked interaction, taken as a count update. Any
                // other reason is only logged.
                val action = event.reason
                if (action is DeliveryState.AgeVerificationRequired) {
                    val sku = action.id
                    val ageRestriction = action.ageRestriction.toAgeVerificationRestriction()
                    val count = (event.interaction as Interaction.CountUpdate).newCount
                    handleAction(
                        AgeVerificationRequested(
                            AgeVerificationState(sku, ageRestriction, count, event.trackingOrigin),
                        ),
                    )
                } else {
                    logException(
                        IllegalStateException("Expected AgeVerificationRequired action, but received: $event"),
                    )
                }
            }
        }
    }

    // Re-reads the cart quantities of the products currently shown.
    private suspend fun refreshProductCounts() {
        // Returns without change before the first successful load. The fetch reads the counts
        // itself when it builds the list.
        val products = _uiState.value.enhancedSwimlaneState?.products ?: return
        // Calls fetchSize once per product, in order, so three tiles mean three cart reads before
        // a single ProductsUpdated.
        val updatedProducts = products
            .map { product ->
                product.copy(
                    count = cartRepository.fetchSize(product.sku),
                )
            }.toImmutableList()
        handleAction(ProductsUpdated(updatedProducts))
    }

    private suspend fun fetchRecommendations(withDelay: Boolean) {

        // Shows the spinner and clears any earlier error before the optional wait.
        handleAction(LoadingState)
        if (withDelay) {
            // Waits a fixed 500 ms only when withDelay is set. The spinner is already showing
            // during the wait.
            delay(500)
        }

        // The same step is opened here and then ended with navigate on success, or with
        // navigateReplacing and the error message on failure.
        val step = Step.OosRecommendations(sourceId)
        usabilityLogger.open(step)

        // Exactly one of onFailure and onSuccess runs, depending on whether the result holds data
        // or an error.
        fetchOosRecommendations.fetchRecommendations(sourceId)
            .onFailure { error ->
                val failure = Failure(
                    error = if (error is FetchOosRecommendationsFailure.Network) {
                        // A network failure gets the minimal header. Any other failure gets the
                        // generic something-went-wrong title with a try-again line.
                        HeaderModel.HeaderFactory.createMinimal()
                    } else {
                        HeaderModel.Static(R.string.common_something_went_wrong, R.string.try_again_error)
                    },
                )

                // Tracks the failure against the resolved screen's route before the usability step
                // is replaced and the failure state is set.
                tracker.trackFailure(trackingConfig.route)

                usabilityLogger.navigateReplacing(
                    step,
                    error.message,
                )

                handleAction(failure)
            }
            .onSuccess { data ->
                val oosProduct = data.oosProduct

                // The heading shows the response title in the primary colour, with its other slots
                // left empty.
                val headingState = HeadingState.Textual(data.title, null, AppColors.primary, null, null)

                val products = data.recommendations
                    .map { product ->
                        val count = cartRepository
                            .fetchSize(product.sku)
                        // Each tile starts with the sku's current cart quantity; for example, a
                        // sku with 2 already in the cart opens showing 2.
                        val updatedProduct = product.copy(
                            count = count,
                        )
                        // The age checker's delivery state goes to the mapper with the tile. The
                        // tracking origin combines sourceId, the resolved screen and the product's
                        // ad info.
                        val action = ageRestrictionChecker.checkStatus(product)
                        productItemMapper.verify(
                            product = updatedProduct,
                            trackingOrigin = TrackingOrigin.ListProduct(
                                sourceId,
                                trackingConfig,
                                product.adInfo,
                            ),
                            deliveryState = action,
                        )
                    }.toImmutableList()

                // One update sets the list and product details, stops loading and clears any
                // error.
                DataState(
                    state = EnhancedSwimlaneState(
                        headingState = headingState,
                        products = products,
                        isHighlighted = false,
                    ),
                    oosProductName = oosProduct.title,
                    description = data.description,
                    oosProductImageUrl = oosProduct.thumbnail,
                ).let(::handleAction)

                // Sent only after the state holds the data, using sourceId, the page name and the
                // resolved route.
                tracker.trackImpression(
                    sourceId,
                    pageName,
                    trackingConfig.route,
                )

                usabilityLogger.navigate(step)
            }
    }
}
