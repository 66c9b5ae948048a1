package app.purchase.ui

import ageverification.AgeVerificationState
import ageverification2.AgeRestrictionChecker
import ageverification2.CartItemUpdate
import ageverification2.ProductItemMapper
import ageverification2.toProductTileState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.checkout2.CountEvent as Interaction
import app.checkout2.DeliveryState as ProductAction
import app.common.ErrorState
import app.crash.CrashlyticsLogger
import app.design.TextSize
import app.feedback.snackbar.FeedbackMessage
import app.format.CountMessageFormatter
import app.steplog.Destination
import app.navigation.RouteToDestinationMapper
import app.product2.TrackingEvent as ProductTileEvent
import app.steplog.Navigator
import app.steplog.Step
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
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
     * Resolved on first use, which is the step started from init. A missing or blank source id
     * throws IllegalStateException there rather than at construction.
     */
    private val sourceId by lazy {
        savedStateHandle.get<String>(Arg.SOURCE_ID)
            ?.takeIf(String::isNotBlank)
            ?: error("sourceId is not provided")
    }

    /**
     * Read only when an impression is tracked after a successful fetch. It throws if the source
     * route is missing or blank.
     */
    private val pageName by lazy {
        savedStateHandle.get<String>(Arg.SOURCE_ROUTE)
            ?.takeIf(String::isNotBlank)
            ?: error("Source route is missing or blank")
    }

    /**
     * Three checks, each throwing IllegalArgumentException: the route is present and not blank,
     * the mapper knows the route, and the mapped destination has a screen. It is first read while
     * handling a fetch result, so any of these failures surfaces there.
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
        val sourceDestination = requireNotNull(
            routeToDestinationMapper(sourceRoute),
        ) {
            "Unsupported OOS source route: $sourceRoute"
        }
        requireNotNull(sourceDestination.screen) {
            "No tracking config for source route: $sourceRoute"
        }
    }

    private val _uiState = MutableStateFlow(ViewState())
    val uiState = _uiState.asStateFlow()

    /**
     * A channel built with the default capacity has no buffer, so send suspends until the
     * collector takes the destination. receiveAsFlow hands each destination to only one collector.
     */
    private val _events = Channel<Destination>()
    val events = _events.receiveAsFlow()

    init {
        viewModelScope.launch {
            usabilityLogger.startStep(
                Step.OosRecommendations(sourceId),
            )
        }
    }

    fun onEvent(event: ViewAction) {
        // Each action runs in its own coroutine, so actions can interleave wherever they suspend.
        viewModelScope.launch {
            when (event) {
                is ViewAction.Fetch -> fetchRecommendations(event.withDelay)
                is ViewAction.CountUpdated -> processProductEvent(
                    event.productEvent,
                )

                is ViewAction.Detail -> fetchItemPrices(event)
                is ViewAction.ConsumeMessage -> handleAction(MessageConsumed)
                is ViewAction.ConsumeAgeVerification -> handleAction(AgeVerificationConsumed)
            }
        }
    }

    private fun handleAction(action: LoadResult) {
        // Every branch copies the current state and changes only the fields it names; everything
        // else carries over.
        _uiState.value = when (action) {
            AgeVerificationConsumed -> _uiState.value.copy(ageVerification = null)
            is AgeVerificationRequested -> _uiState.value.copy(ageVerification = action.state)
            is Failure -> _uiState.value.copy(isLoading = false, error = action.error)
            // Clearing the error here means a retry hides the previous failure while loading.
            LoadingState -> _uiState.value.copy(isLoading = true, error = null)
            is MessageShown -> _uiState.value.copy(message = action.message)
            MessageConsumed -> _uiState.value.copy(message = null)
            is DataState -> _uiState.value.copy(
                state = action.state,
                oosProductName = action.oosProductName,
                description = action.description,
                oosProductImageUrl = action.oosProductImageUrl,
                isLoading = false,
                error = null,
            )

            is ProductsUpdated -> _uiState.value.copy(
                state = _uiState.value.state?.copy(products = action.products),
            )

            is MdqLimitReached -> _uiState.value.copy(
                mdqState = MdqState(action.info, action.sku, action.count, action.trackingOrigin),
            )

            MdqLimitConsumed -> _uiState.value.copy(mdqState = null)
        }
    }

    // Acknowledges the quantity limit for the item, then retries its count update.
    private suspend fun fetchItemPrices(action: ViewAction.Detail) {
        // The limit is acknowledged first so that the repeated count update below runs after it.
        mdqHelper(action.id)
        updateProductCount(
            ProductTileEvent.CountUpdated(
                id = action.id,
                count = action.count,
                trackingOrigin = action.trackingOrigin,
            ),
        )
        // The limit sheet is cleared after the retry, whatever outcome the retry produced.
        handleAction(MdqLimitConsumed)
    }

    private suspend fun updateProductCount(event: ProductTileEvent.CountUpdated) {
        when (
            val result = ageRestrictionChecker.updateCount(
                event.id,
                event.count,
                event.trackingOrigin,
                event.position,
            )
        ) {
            is CartItemUpdate.Outcome.AgeVerificationRequired -> handleAction(
                AgeVerificationRequested(
                    AgeVerificationState(
                        result.countUpdate.count,
                        result.ageRestriction,
                        event.trackingOrigin,
                        result.sku,
                    ),
                ),
            )

            // These outcomes are logged as unexpected and leave the UI state unchanged.
            CartItemUpdate.Outcome.Updated,
            CartItemUpdate.Outcome.Removed,
            is CartItemUpdate.Outcome.Failed,
            -> CrashlyticsLogger.logError(
                IllegalStateException("Expected AgeVerificationRequired result, but received: $result"),
            )

            is CartItemUpdate.Outcome.MaxQuantityReached -> {
                // Product details for the sku fill the limit sheet together with the count that
                // was requested.
                val mdqInfo = productDetailsProvider(result.sku)
                handleAction(
                    MdqLimitReached(mdqInfo, result.sku, result.countUpdate.count, event.trackingOrigin),
                )
            }

            // No state change and nothing logged.
            CartItemUpdate.Outcome.Ignored -> Unit
        }
    }

    private suspend fun processProductEvent(event: ProductTileEvent) {
        when (event) {
            is ProductTileEvent.Detail -> _events.send(
                routeToDestinationMapper.map(
                    Route.ProductDetail(event.id, event.trackingOrigin),
                ),
            )

            is ProductTileEvent.MaxCountReached -> handleAction(
                MessageShown(
                    message = FeedbackMessage.Text(
                        countMessageFormatter.format(event.max),
                    ),
                ),
            )

            is ProductTileEvent.CountUpdated -> updateProductCount(event)

            is ProductTileEvent.InteractionBlocked -> {
                val action = event.reason
                if (action is ProductAction.AgeVerificationRequired) {
                    val sku = action.id
                    val ageRestriction = action.ageRestriction.toAgeVerificationRestriction()
                    // This branch expects the blocked interaction to be a count update. Any other
                    // interaction fails the cast with a ClassCastException.
                    val count = (event.interaction as Interaction.CountUpdate).newCount
                    handleAction(
                        AgeVerificationRequested(
                            AgeVerificationState(count, ageRestriction, event.trackingOrigin, sku),
                        ),
                    )
                } else {
                    // Blocked interactions that don't ask for age verification are only logged.
                    CrashlyticsLogger.logError(
                        IllegalStateException("Expected AgeVerificationRequired action, but received: $event"),
                    )
                }
            }
        }
    }

    // Re-reads the cart quantities of the products currently shown.
    private suspend fun refreshProductCounts() {
        // When nothing is shown yet, there are no counts to refresh.
        val products = _uiState.value.state?.products ?: return
        val updatedProducts = products
            .map { product ->
                product.copy(
                    count = cartRepository.getItemQuantity(product.sku),
                )
            }.toImmutableList()
        handleAction(ProductsUpdated(updatedProducts))
    }

    private suspend fun fetchRecommendations(withDelay: Boolean) {

        // Loading is set before the optional delay, so the delay runs with the loading state
        // already visible.
        handleAction(LoadingState)
        if (withDelay) {
            // With withDelay, the request starts 500 ms after loading is shown.
            delay(500)
        }

        // Each fetch opens its own step, so the failStep or completeStep below closes this
        // attempt.
        val step = Step.OosRecommendations(sourceId)
        usabilityLogger.startStep(step)

        fetchOosRecommendations(sourceId)
            .onFailure { error ->
                val failure = Failure(
                    error = if (error is FetchOosRecommendationsFailure.Network) {
                        // Only network failures get the network error state. Every other error
                        // maps to the generic one.
                        ErrorState.network()
                    } else {
                        ErrorState.generic()
                    },
                )

                // This is the first read of trackingConfig on this path, so an unsupported source
                // route throws here before the step fails.
                tracker.trackFailure(trackingConfig.name)

                usabilityLogger.failStep(
                    step,
                    error.message,
                )

                handleAction(failure)
            }
            .onSuccess { data ->
                val oosProduct = data.oosProduct

                val headingState = HeadingState.Title(data.title, null, TextSize.M, null, null)

                val products = data.recommendations
                    .map { product ->
                        val count = cartRepository
                            .getItemQuantity(product.sku)
                        // The cart quantity replaces the count from the response, so tiles start
                        // with what is already in the cart. The age action is taken from the
                        // product as received.
                        val updatedProduct = product.copy(
                            count = count,
                        )
                        val action = ageRestrictionChecker.getAction(product)
                        productItemMapper.toProductTileState(
                            product = updatedProduct,
                            trackingOrigin = TrackingOrigin.OosRecommendation(
                                sourceId,
                                product.trackingData,
                                trackingConfig,
                            ),
                            action = action,
                        )
                    }.toImmutableList()

                // Publishing the data clears both loading and error.
                DataState(
                    state = EnhancedSwimlaneState(
                        model = headingState,
                        products = products,
                    ),
                    oosProductName = oosProduct.name,
                    description = data.description,
                    oosProductImageUrl = oosProduct.imageUrl,
                ).let(::handleAction)

                tracker.trackImpression(
                    sourceId,
                    pageName,
                    trackingConfig.name,
                )

                // The step completes only after the state is published and the impression is
                // tracked.
                usabilityLogger.completeStep(step)
            }
    }
}
