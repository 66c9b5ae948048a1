/*
 * Holds the state of a search screen and turns view events into state changes and one-shot
 * effects. onEvent starts a coroutine for each event and hands it to reduce, setRoute,
 * refreshProducts or handleSearchAction. reduce is the one place that folds a Transition into the
 * state flow, while setRoute pushes ViewEffect values through a channel exposed as viewEffects.
 * Two long-running collectors start in init. Product boxes are built by fetching details for each
 * sku and pairing them with a SearchContext.Listing that records the recommendation flag,
 * position, query and rule id.
 */
package com.melvotec.consumer.feature.search

import androidx.compose.ui.platform.b1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.SearchAction
import com.google.gson.internal.f
import app.compose.content.ConsumableEvent
import df.EventSink
import df.ViewEffect
import eo.SearchContext
import fh.ProductBoxRepository
import fn.SearchHistory
import fn.SearchPage
import h0.i6_2
import jl.OnItemSelected
import jl.OnProductsLoaded
import jl.OnRetry
import jl.ProductSearchRepository
import jl.QuerySubmission
import jl.SearchContent
import jl.SearchEffect
import jl.SearchResults
import jl.SearchTracker
import jl.Transition
import jl.ViewEvent
import jl.ViewState
import jl.loadCartItems
import jl.loadRecommendations
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ml.PopularSearchLabelRepository
import mq.w0_2
import n1.SessionProvider
import nl.ShowRecommendationsOnSearch
import nm.CartRepository
import qf.BasketButtonState
import qf.BasketRepository
import ve.BasketResult
import xe.CartItem

public class SearchViewModel(
    private val popularSearchLabelRepository: PopularSearchLabelRepository,
    private val productSearchRepository: ProductSearchRepository,
    private val basketRepository: BasketRepository,
    private val cartRepository: CartRepository,
    private val textResolver: b1_2,
    private val productBoxRepository: ProductBoxRepository,
    private val sessionProvider: SessionProvider,
    private val tracker: SearchTracker,
    private val eventSink: EventSink,
    private val recentSearches: SearchHistory,
    private val showRecommendationsOnSearch: ShowRecommendationsOnSearch,
) : ViewModel() {
    /**
     * Written by reduce through update and once by direct assignment in the QueryChanged branch;
     * viewState exposes it read-only.
     */
    private val mutableViewState = i6_2.d(ViewState())
    public val viewState: StateFlow<ViewState> = mutableViewState
    /**
     * A Channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector of viewEffects receives it.
     */
    private val viewEffectChannel = Channel<ViewEffect>()
    public val viewEffects: Flow<ViewEffect> = w0_2.n(viewEffectChannel)

    /**
     * When null, loadProductBoxes falls back to an empty cart list and a null query.
     */
    private var page: SearchPage? = null

    /**
     * Both collectors run in viewModelScope, so they are cancelled when the ViewModel is cleared;
     * each receives its own coroutine scope as this.
     */
    init {
        viewModelScope.launch {
            productSearchRepository.collectPopularSearchLabels(this)
        }
        viewModelScope.launch {
            showRecommendationsOnSearch.collectRecommendations(this)
        }
    }

    /**
     * Query and Barcode actions produce products that are then observed, Notify and Open finish
     * early through setRoute or reduce, and any other action is ignored.
     */
    private suspend fun handleSearchAction(action: SearchAction) {
        val products = when (action) {
            is SearchAction.Query -> productBoxRepository.searchProducts(action.sku, action.quantity, action.context)
            is SearchAction.Barcode -> productBoxRepository.scanBarcode(action)
            is SearchAction.Notify -> return setRoute(ViewEffect.Notify(action.message, action.context))
            is SearchAction.Open -> return reduce(Transition.Message(textResolver.f(action.id)))
            else -> return
        }
        // The callbacks are bound to this view model, and the item-selected callback also carries
        // the action's context.
        productBoxRepository.observe(
            products = products,
            onLoaded = OnProductsLoaded(this),
            onItemSelected = OnItemSelected(this, action.context),
            onRetry = OnRetry(this)
        )
    }

    /**
     * Each recommendation is destructured into a sku and a rule id. For example, two
     * recommendations yield two boxes, both with isRecommended true and a null index, and
     * isVisible is true; none yields an empty list with isVisible false.
     */
    private suspend fun loadProductBoxes() {
        val cartItems = page?.products.orEmpty()
        val recommended = cartRepository.loadRecommendations(cartItems)
        val productBoxes = recommended.map { (sku, ruleId) ->
            val context = SearchContext.Listing(isRecommended = true, index = null, query = null, ruleId = ruleId)
            // Details are fetched one sku at a time, because the suspend call runs inside map.
            val product = productBoxRepository.productDetails(sku = sku)
            sku.f(details = product, context = context)
        }
        reduce(
            Transition.ResultsChanged(
                SearchResults(
                    isVisible = productBoxes.isNotEmpty(),
                    query = page?.query,
                    productBoxes = productBoxes
                )
            )
        )
    }

    /**
     * update retries the lambda if the state changed concurrently, so each branch must only build
     * a copy of the state and have no side effects. One-shot outputs are wrapped in
     * ConsumableEvent so they are handled once.
     */
    private fun reduce(transit: Transition) {
        mutableViewState.update { state ->
            when (transit) {
                is Transition.UpdateBasket -> state.copy(basketButtonState = transit.basketButtonState)
                is Transition.ClearQuery -> state.copy(
                    query = "",
                    autocomplete = null,
                    content = null,
                    isLoading = false,
                    productBoxes = null,
                    basketButtonState = transit.basketButtonState
                )

                is Transition.ResetQuery -> state.copy(
                    query = "",
                    autocomplete = null,
                    content = null,
                    isLoading = false,
                    productBoxes = null,
                    basketButtonState = transit.basketButtonState
                )

                is Transition.ProductsLoaded -> state.copy(
                    isLoading = false,
                    productBoxes = transit.productBoxes,
                    basketButtonState = transit.basketButtonState
                )

                is Transition.SearchLoaded -> state.copy(
                    content = transit.content,
                    isLoading = false,
                    productBoxes = transit.productBoxes,
                    basketButtonState = transit.basketButtonState
                )

                is Transition.SuggestionChanged -> state.copy(suggestion = transit.suggestion)
                is Transition.ResultsChanged -> state.copy(results = transit.results)
                is Transition.ShowDetail -> state.copy(
                    shareEvent = ConsumableEvent(
                        SearchEffect.Detail(
                            id = transit.id,
                            listing = transit.listing
                        )
                    )
                )

                is Transition.Message -> state.copy(
                    navigationEvent = ConsumableEvent(
                        SearchEffect.Message(
                            transit.text
                        )
                    )
                )

                // ClearEffect is matched as a single instance, not with is, and it replaces
                // effectEvent with an Empty effect.
                Transition.ClearEffect -> state.copy(effectEvent = ConsumableEvent(SearchEffect.Empty))
                is Transition.ErrorEffect -> state.copy(
                    errorEvent = ConsumableEvent(
                        SearchEffect.Error(transit.error)
                    )
                )
            }
        }
    }

    /**
     * With no content, productBoxes stays null, but the transition still clears isLoading and
     * refreshes the basket button state.
     */
    private suspend fun refreshProducts() {
        // Cart items are looked up from the content's products and converted with the content's
        // query as their listing context.
        val productBoxes = viewState.value.content?.let {
            cartRepository.loadCartItems(
                sku = it.products
            ).toProductBoxStates(content = it)
        }
        reduce(
            Transition.ProductsLoaded(
                productBoxes = productBoxes,
                basketButtonState = getBasketButtonState()
            )
        )
    }

    /**
     * A Failure becomes null, so every transition that carries a basket state can receive null.
     */
    public suspend fun getBasketButtonState(): BasketButtonState? =
        when (val state = basketRepository.basketButtonState()) {
            is BasketResult.Success -> state.value.value

            is BasketResult.Failure -> null
        }

    /**
     * Every event gets its own coroutine, so two quick events may finish in either order.
     */
    public fun onEvent(event: ViewEvent) {
        viewModelScope.launch {
            when (event) {
                ViewEvent.Close -> setRoute(ViewEffect.Close)
                ViewEvent.Dismiss -> setRoute(ViewEffect.Dismiss())
                // Refresh starts a further coroutine, so this branch returns before the products
                // are reloaded.
                ViewEvent.Refresh -> viewModelScope.launch { refreshProducts() }
                ViewEvent.Checkout -> {
                    // Checkout does nothing when there is no content or no context. Tracking runs
                    // before the share effect is sent, and the share effect carries the current
                    // session id.
                    viewState.value.content?.context?.let {
                        tracker.track(it)
                        setRoute(ViewEffect.Share(sessionProvider.sessionId()))
                    }
                }

                ViewEvent.Retry -> {
                    // Tracking happens before the basket state is awaited, so it is recorded even
                    // if that lookup is slow.
                    tracker.trackQueryCleared()
                    reduce(Transition.ClearQuery(getBasketButtonState()))
                }

                is ViewEvent.QueryChanged -> when {
                    // An empty query resets the search instead of being submitted.
                    event.query.isEmpty() -> reduce(Transition.ResetQuery(getBasketButtonState()))
                    else -> {
                        // The query text is kept in state only for a submit; typing without
                        // submitting stores null.
                        mutableViewState.value = mutableViewState.value.copy(
                            query = if (event.submit) event.query else null
                        )
                        // The query is submitted on every non-empty change, and the submit flag
                        // tells the repository whether the text was submitted or only typed.
                        productSearchRepository.submitQuery(QuerySubmission(event.query, event.submit))
                    }
                }

                is ViewEvent.Action -> handleSearchAction(event.action)
            }
        }
    }

    // Sent from its own coroutine so the caller does not wait for a receiver.
    public fun setRoute(effect: ViewEffect) {
        viewModelScope.launch {
            viewEffectChannel.send(effect)
        }
    }

    /**
     * The index is the item's position in the cart list. For example, the third item gets index 2,
     * isRecommended false and the content's query.
     */
    private suspend fun List<CartItem>.toProductBoxStates(content: SearchContent) =
        mapIndexed { index, (sku, ruleId) ->
            val context = SearchContext.Listing(
                isRecommended = false,
                index = index,
                query = content.query,
                ruleId = ruleId
            )
            // Details are awaited per item in list order, so the total time grows with the number
            // of cart items.
            val product = productBoxRepository.productDetails(sku = sku)
            sku.f(details = product, context = context)
        }
}
