/*
 * Drives the search tab from its events to one SearchViewState flow: typing without a keyboard
 * action fetches suggestions, a keyboard action or a picked suggestion runs a full search, and a
 * blank query clears everything. Only one query runs at a time, because each new one cancels
 * queryJob first. The last successful SearchResponse is kept so that each cart change can map it
 * again into tiles. Tile events go through the age-restriction checker and end as alerts folded
 * into the state, or as destinations on eventFlow.
 */
package com.melvotec.consumer.feature.search

import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import ageverification2.ProductItemMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import app.cart.model.Product
import app.cart.model.ProductContext
import app.cart.refreshItem
import app.cart2.QueryExecutor
import app.cart2.SearchOrigin
import app.cart2.SearchQuery
import app.cart2.SearchQueryHandler
import app.compose.content.ConsumableEvent
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.format.CountMessageFormatter
import app.layout.ButtonStyleHost
import app.layout.ListingState
import app.layout.chunkPairs
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.navigation2.ProductDetail
import app.navigation2.TrackingSection
import app.analytics.Screen
import app.product2.TileEvent
import app.search.SearchViewState
import app.search.glue.EmptyResultItem
import app.search.glue.SuggestionItem
import app.search2.SearchResponse
import app.search2.SearchResultItem
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The search tab's view model as the fragment and app/search call it: typing asks the suggestions
 * use case, a keyboard search or a picked suggestion runs the search, and its sections become the
 * listing (rows of product tiles, or the empty result). Tile events go to the cart as on the deals
 * tab; each cart change maps the last results again so the tiles show the new counts.
 */
internal class SearchViewModel(
    private val suggestionsUseCase: QueryExecutor,
    private val searchUseCase: SearchQueryHandler,
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val productItemMapper: ProductItemMapper,
    private val navigator: RouteToDestinationMapper,
    private val messageResolver: CountMessageFormatter,
    feeNotificationProvider: FeeAlertSource,
) : ViewModel() {

    /**
     * The single source of screen state: every path below writes it, either with update or by
     * replacing the value, and viewStateMirror exposes it read-only.
     */
    private val mutableViewState = MutableStateFlow(SearchViewState())
    val viewStateMirror: StateFlow<SearchViewState> = mutableViewState

    /**
     * BUFFERED lets send in handleAction return without a waiting collector until the buffer
     * fills; with receiveAsFlow each destination reaches one collector, once.
     */
    private val events = Channel<RouteDestination>(Channel.BUFFERED)
    val eventFlow: Flow<RouteDestination> = events.receiveAsFlow()

    /**
     * The provider's flow is passed through as is; the view model keeps no fee state of its own.
     */
    val feeNotifications: Flow<FeeAlert> = feeNotificationProvider.getAlerts()

    /**
     * Only a successful search sets it. Cancel, a blank query, new suggestions or a failed search
     * clear it. While it is null, cart changes redraw nothing, so suggestions or an empty screen
     * are not painted over with old results.
     */
    private var lastResponse: SearchResponse? = null
    /**
     * Holds the current suggestions or search coroutine only; tile actions are launched outside
     * it, so cancelling a query never stops a cart action.
     */
    private var queryJob: Job? = null

    init {
        // The collector lives as long as viewModelScope, and a redraw started here runs beside
        // queryJob rather than inside it.
        viewModelScope.launch {
            // A cart change maps the shown results again, so the tiles carry the new counts.
            cartRepository.changes().collect { lastResponse?.let { showResults(it) } }
        }
    }

    fun onEvent(event: SearchEvent) {
        // A suggestion click becomes an AUTOCOMPLETE search whose position is the zero-based index
        // as text, so the third suggestion sends "2" together with the suggestions' query id.
        // SearchEvent subtypes not named here are ignored.
        when (event) {
            is SearchEvent.SearchQueryUpdate -> onQuery(event.query, event.isFromKeyboardAction)
            is SearchEvent.OnSuggestionClicked -> search(
                SearchQuery(
                    text = event.text,
                    origin = SearchOrigin.AUTOCOMPLETE,
                    autoCompleteSearchQuery = event.suggestionResponseQueryId,
                    autoCompletePosition = event.index.toString(),
                ),
            )
            is SearchEvent.SearchBarFocusChanged -> if (event.isFocused) {
                // Losing focus changes nothing; only gaining it puts the screen in search mode.
                mutableViewState.update { it.copy(isInSearchMode = true) }
            }
            // Returns the whole state to its defaults, isInSearchMode included, and drops the kept
            // response so later cart changes have nothing to redraw.
            SearchEvent.OnCancelClicked -> {
                queryJob?.cancel()
                lastResponse = null
                mutableViewState.value = SearchViewState()
            }
            is SearchEvent.ProductEventWrapper -> viewModelScope.launch { handleAction(event.uiEvent) }
            else -> Unit
        }
    }

    /**
     * isBlank also matches whitespace, so "  " clears the screen just as "" does.
     */
    private fun onQuery(query: String, isFromKeyboardAction: Boolean) {
        when {
            // An empty query clears the results and sends no request.
            query.isBlank() -> {
                queryJob?.cancel()
                lastResponse = null
                mutableViewState.update {
                    it.copy(query = null, isQueryManuallyInputted = null, isLoadingSearch = false, listingState = ListingState())
                }
            }
            isFromKeyboardAction -> search(SearchQuery(text = query, origin = SearchOrigin.MANUAL))
            else -> loadSuggestions(query)
        }
    }

    /**
     * Cancels any running query and drops lastResponse before asking, so a cart change cannot
     * bring back old results over the suggestions; isQueryManuallyInputted true marks the text as
     * typed.
     */
    private fun loadSuggestions(query: String) {
        queryJob?.cancel()
        lastResponse = null
        mutableViewState.update {
            it.copy(query = query, isQueryManuallyInputted = true, isInSearchMode = true, isLoadingSearch = true)
        }
        queryJob = viewModelScope.launch {
            // A failure is logged and becomes an empty list, so the page looks the same as when no
            // suggestion matches. Each suggestion carries the response's queryId for a later
            // click.
            val items = suggestionsUseCase.runQuery(query).fold(
                onSuccess = { response ->
                    response.suggestions.map { SuggestionItem(suggestionResponseQueryId = response.queryId, text = it.text) }
                },
                onFailure = { error ->
                    Logger.error(error)
                    emptyList()
                },
            )
            // No suggestion leaves the listing empty: the fragment then shows the empty search page.
            mutableViewState.update {
                it.copy(isLoadingSearch = false, listingState = ListingState(items.toImmutableList()))
            }
        }
    }

    /**
     * isQueryManuallyInputted false marks the text as submitted rather than typed. lastResponse is
     * kept until the answer arrives, so a cart change in the meantime still redraws the previous
     * results.
     */
    private fun search(query: SearchQuery) {
        queryJob?.cancel()
        mutableViewState.update {
            it.copy(query = query.text, isQueryManuallyInputted = false, isInSearchMode = true, isLoadingSearch = true)
        }
        queryJob = viewModelScope.launch {
            searchUseCase.handleQuery(query).onSuccess { response ->
                lastResponse = response
                showResults(response)
            }.onFailure { error ->
                Logger.error(error)
                // A failed search shows an empty listing and stops cart redraws.
                lastResponse = null
                mutableViewState.update { it.copy(isLoadingSearch = false, listingState = ListingState()) }
            }
        }
    }

    /**
     * Rebuilds the whole listing from every section in order and replaces listingState. Because of
     * this, it can run again on the same response after each cart change.
     */
    private suspend fun showResults(response: SearchResponse) {
        val items = mutableListOf<ButtonStyleHost>()
        // Counts across all sections, not per section: sections of 3 and 2 products give tracking
        // indices 0 to 4, and an Empty section adds no index.
        var productIndex = 0
        for (section in response.sections) {
            val products: List<Product> = when (section) {
                is SearchResultItem.List -> section.products
                is SearchResultItem.Grid -> section.products
                is SearchResultItem.EnhancedSwimlane -> section.previewProducts
                is SearchResultItem.Empty -> {
                    items += EmptyResultItem(section.headline, section.body, section.button)
                    emptyList()
                }
            }
            // Each product is passed through refreshItem with the cart repository, which is the
            // only cart input to the tile. Only the payload of its product context is kept for
            // tracking, and chunkPairs groups one section's tiles into rows.
            items += products.map { product ->
                productItemMapper.verify(
                    product = refreshItem(cartRepository, product),
                    trackingOrigin = ProductDetail.SearchEvent(
                        productPlacement = TrackingSection.SEARCH,
                        productIndex = productIndex++,
                        queryId = response.queryId,
                        productContext = ProductContext(payload = product.productContext?.payload),
                        adInfo = product.adInfo,
                    ),
                    deliveryState = ageRestrictionChecker.checkStatus(product),
                )
            }.chunkPairs()
        }
        mutableViewState.update { it.copy(isLoadingSearch = false, listingState = ListingState(items.toImmutableList())) }
    }

    /**
     * Add and blocked tiles get a CartStatus from the checker, which handleResult turns into
     * alerts. A remove event sends the product route for its sku on eventFlow, and a count event
     * shows the formatted count as MaxProductCountError.
     */
    private suspend fun handleAction(effect: TileEvent) {
        when (effect) {
            is TileEvent.AddEvent -> handleResult(
                ageRestrictionChecker.verifyProduct(effect.id, effect.count, effect.trackingOrigin, effect.limit),
                effect.trackingOrigin,
            )
            is TileEvent.RemoveEvent -> events.send(
                navigator.toDestination(Route.Product(sku = effect.id, productDetail = effect.trackingOrigin)),
            )
            is TileEvent.BlockedEvent -> handleResult(ageRestrictionChecker.update(effect), effect.trackingOrigin)
            is TileEvent.CountEvent -> sendAlert(SearchAlert.MaxProductCountError(messageResolver.format(effect.count)))
        }
    }

    /**
     * Age verification, no address, outside the delivery area and out of stock each raise their
     * own alert; no other status does.
     */
    private fun handleResult(status: CartStatus, trackingOrigin: ProductDetail) {
        when (status) {
            is CartStatus.AgeVerificationRequired -> sendAlert(SearchAlert.AgeVerificationRequired(status, trackingOrigin))
            CartStatus.NoAddressSelected -> sendAlert(SearchAlert.NoAddressSelectedError)
            CartStatus.NotInDeliveryArea -> sendAlert(SearchAlert.NotInDeliveryAreaError)
            is CartStatus.OutOfStock -> sendAlert(
                SearchAlert.OutOfStockError(status.sku, status.priceForTracking, Screen.Search.instance.route),
            )
            // A reached maximum quantity, like a success, leaves the tile's own count to tell.
            else -> Unit
        }
    }

    private fun sendAlert(alert: SearchAlert) {
        // The reducer receives the whole current state and the alert, and its result becomes the
        // new state.
        mutableViewState.value = StateReducer.reduceError(mutableViewState.value, alert)
    }
}
