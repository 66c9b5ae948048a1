/*
 * View model for a collection screen: it fetches a collection by id, turns it into a listing with
 * CollectionLoader, and handles the screen's events. Cart checks, navigation and alerts all come
 * out of those events. All screen data lives in one CollectionDetailState flow. One-shot alerts go
 * into that state as ConsumableEvent values, and navigation goes out as destinations on a separate
 * channel. A Load event has to come first: until one succeeds, there is no collection and no
 * route, so cart-change refreshes do nothing. After that, every cart change rebuilds the listing
 * from the stored collection.
 */
package com.melvotec.consumer.feature.collectiondetail

import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import app.analytics.Screen
import app.analytics.Tracker
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.repository.collection.FetchCollectionFailure
import app.analytics2.FlagProvider
import app.compose.content.ConsumableEvent
import app.cart.view.CollectionDetailState
import app.cart.view.CollectionFetcher
import app.cart.view.CollectionLoader
import app.cart.view.MdqReachedAlert
import app.ui.collection.CollectionDetailState as CollectionErrorState
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import featureflags.BooleanFeatureFlag
import app.format.CountMessageFormatter
import app.ui2.HeaderMode as DynamicHeaderMode
import app.ui2.HeaderModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.layout.toSnapshot
import app.navigation.RouteDestination
import app.product2.TileEvent
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.navigation.RouteToDestinationMapper
import app.preload.CandidateProcessor
import app.steplog.Destination
import app.steplog.Navigator
import app.analytics.events.SectionViewedTrackEvent
import app.navigation2.CollectionRoute
import app.navigation2.ProductDetail

internal class CollectionDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val fetchCollection: CollectionFetcher,
    val formatter: CountMessageFormatter,
    val cartUpdater: AgeRestrictionChecker,
    val cartRepository: SyncSource,
    val candidateProcessor: CandidateProcessor,
    val routeToDestinationMapper: RouteToDestinationMapper,
    val trackerManager: Tracker,
    val usabilityLogger: Navigator,
    val mdqHelper: CartOperations,
    val productLookup: ProductDetailsProvider,
    val listingMapper: CollectionLoader,
    feeNotificationProvider: FeeAlertSource,
    featureFlagRepository: FlagProvider,
) : ViewModel() {

    /**
     * The only writable state; each handler below replaces fields through copy(), so unrelated
     * fields carry over.
     */
    private val uiState = MutableStateFlow(CollectionDetailState())

    val state: StateFlow<CollectionDetailState> = uiState.asStateFlow()

    /**
     * Channel() has no buffer, so a send suspends until the screen receives it; that is why
     * navigate() sends from its own coroutine.
     */
    internal val events: Channel<RouteDestination> = Channel()
    val eventsFlow = events.receiveAsFlow()

    val feeNotifications: kotlinx.coroutines.flow.Flow<FeeAlert> = feeNotificationProvider.getAlerts()

    /**
     * Set by each Load and read by both listing builds; while it is null, the deep-link flag
     * passed to the mapper is false.
     */
    private var collectionRoute: CollectionRoute? = null

    /**
     * Read once at construction, so a flag change only applies to a new view model.
     */
    private val largeProductTiles: Boolean =
        featureFlagRepository.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES)

    init {
        // Runs for the view model's whole life and rebuilds the listing on every cart change, so
        // counts on tiles follow the cart.
        viewModelScope.launch { cartRepository.changes().collect { refreshListing() } }
    }

    fun onEvent(event: CollectionDetailEvent) {
        viewModelScope.launch {
            when (event) {
                is CollectionDetailEvent.Load -> {
                    // Stored before loading so that the listing built on success already sees this
                    // route.
                    collectionRoute = event.trackingOrigin
                    loadCollection(event.collectionId)
                }

                CollectionDetailEvent.Back -> Route.Home().navigate()

                CollectionDetailEvent.EmptyPrimaryClick -> Route.Home().navigate()

                is CollectionDetailEvent.ProductEventWrapper -> {
                    // Product events run in their own coroutine, so a slow cart check does not
                    // hold up this handler.
                    viewModelScope.launch { onProductEvent(event.uiEvent) }
                }

                CollectionDetailEvent.AddressAlertSelectAddress -> {
                    Route.AddressSearch(Screen.CollectionDetail.instance).navigate()
                }

                is CollectionDetailEvent.FeeAlertReceived -> {
                    val obtainedAlert = event.feeAlert
                    emitEffect(CollectionDetailAlert.FeeAddedAlert(obtainedAlert.text))
                    trackerManager.track(
                        SectionViewedTrackEvent(
                            componentContent = obtainedAlert.text,
                            componentName = "fee_banner",
                            componentValue = obtainedAlert.key,
                            eventOrigin = Screen.CollectionDetail.instance.route,
                            screenName = Screen.CollectionDetail.instance.route,
                        ),
                    )
                }

                // Clears impression tracking state when the screen pauses.
                CollectionDetailEvent.OnPause -> candidateProcessor.reset()

                is CollectionDetailEvent.MdqAcknowledged -> {
                    // The item is added to the cart first, then checked again with no limit. The
                    // result goes through alert(), and the limit dialog is cleared last.
                    mdqHelper.addToCart(event.sku)
                    cartUpdater.verifyProduct(event.sku, event.newCount, event.trackingOrigin, null)
                        .alert(event.trackingOrigin)
                    uiState.update { uiState.value.copy(mdqReachedAlert = null) }
                }

                is CollectionDetailEvent.ProductImpressions -> {
                    // Converting to a set drops equal snapshots, so a product reported twice in
                    // one batch is processed once.
                    candidateProcessor.processCandidates(
                        event.visibleProducts.map { e -> e.toSnapshot() }.toSet().toList(),
                    )
                }
            }
        }
    }

    private suspend fun loadCollection(collectionId: String) {
        // The spinner shows only on a first load; a reload with a collection already present keeps
        // the old content on screen and clears any earlier error.
        uiState.update { uiState.value.copy(isLoading = uiState.value.collection == null, isLargeProductTilesOn = largeProductTiles, errorState = null) }
        val detail = Destination.Collection(collectionId)
        // Logged as opened before the fetch; the result is then logged as a replacing step on
        // failure or as a normal step on success.
        usabilityLogger.open(detail)

        fetchCollection.fetchCollection(collectionId = collectionId)
            .onFailure { error ->
                val errorState = if (error is FetchCollectionFailure.Network) {
                    CollectionErrorState.Loading
                } else {
                    CollectionErrorState.Ready
                }
                usabilityLogger.navigateReplacing(detail, error.message)
                uiState.update { uiState.value.copy(isLoading = false, errorState = errorState) }
            }
            .onSuccess { data ->
                val emptyState = data.emptyState?.let { header ->
                    HeaderModel.Dynamic(
                        header.headline,
                        buildAnnotatedString { append(header.body) },
                        null,
                        header.label,
                        mode = DynamicHeaderMode.LIGHT,
                    )
                }

                uiState.update {
                    val current = uiState.value
                    // Uses the route saved at Load; a deep-link route sets the last argument to
                    // true.
                    val listing = listingMapper.refresh(data.collection, collectionRoute, false, collectionRoute is CollectionRoute.DeepLinkRoute)
                    current.copy(
                        collection = data.collection,
                        listingState = listing,
                        isLoading = false,
                        emptyState = emptyState,
                    )
                }
                usabilityLogger.navigate(detail)
            }
    }

    private suspend fun refreshListing() {
        // Cart changes that arrive before the first successful load are ignored here.
        val collection = uiState.value.collection ?: return
        uiState.update {
            uiState.value.copy(
                listingState = listingMapper.refresh(collection, collectionRoute, false, collectionRoute is CollectionRoute.DeepLinkRoute),
            )
        }
    }

    /**
     * Turns a cart check result into screen feedback. Most outcomes become one-shot alerts, while
     * the order limit goes into state as mdqReachedAlert so it stays until acknowledged. Success
     * shows nothing.
     */
    private suspend fun CartStatus.alert(originIdentifier: ProductDetail) {
        when (this) {
            is CartStatus.AgeVerificationRequired -> {
                emitEffect(CollectionDetailAlert.AgeVerificationRequired(this, originIdentifier))
            }
            CartStatus.NoAddressSelected -> emitEffect(CollectionDetailAlert.NoAddressSelectedError)
            CartStatus.NotInDeliveryArea -> emitEffect(CollectionDetailAlert.NotInDeliveryAreaError)
            is CartStatus.OutOfStock -> {
                emitEffect(
                    CollectionDetailAlert.OutOfStockError(
                        sku = this.sku,
                        priceForTracking = this.priceForTracking,
                        screenName = Screen.CollectionDetail.instance.route,
                    ),
                )
            }
            is CartStatus.MdqReached -> {
                // The product is looked up so that the dialog can show it alongside the requested
                // count.
                uiState.update {
                    uiState.value.copy(
                        mdqReachedAlert = MdqReachedAlert(
                            state = productLookup.loadProduct(sku),
                            sku = sku,
                            newCount = this.countUpdate.newCount,
                            trackingOrigin = originIdentifier,
                        ),
                    )
                }
            }
            CartStatus.Success -> Unit
        }
    }

    /**
     * A tile's event: an add or a blocked add goes to the cart and its result to alert(), the
     * tile's tap opens the product, a count past the limit tells it.
     */
    private suspend fun onProductEvent(event: TileEvent) {
        when (event) {
            is TileEvent.AddEvent ->
                cartUpdater.verifyProduct(event.id, event.count, event.trackingOrigin, event.limit).alert(event.trackingOrigin)
            is TileEvent.BlockedEvent -> cartUpdater.update(event).alert(event.trackingOrigin)
            is TileEvent.RemoveEvent -> Route.Product(sku = event.id, productDetail = event.trackingOrigin).navigate()
            is TileEvent.CountEvent -> emitEffect(CollectionDetailAlert.MaxProductCountError(formatter.format(event.count)))
        }
    }

    /**
     * Wrapping the alert lets the screen consume it once; a new alert replaces one that has not
     * been shown yet.
     */
    private fun emitEffect(alert: CollectionDetailAlert) {
        uiState.update { uiState.value.copy(alert = ConsumableEvent(alert)) }
    }

    /**
     * Maps the route to a destination and hands it to the screen through events.
     */
    private fun Route.navigate() {
        viewModelScope.launch { events.send(routeToDestinationMapper.toDestination(this@navigate)) }
    }
}
