/*
 * Runs the out-of-stock replacement flow as a pager. The lines to replace come in through
 * SavedStateHandle, LoadSubstitutesJob fetches one Substitute per line, and emitSubstitutes turns
 * the current one into a SubstitutePage: the original's card plus substitute tiles carrying their
 * cart counts. Actions arrive through onAction, each in its own coroutine, and most are handed to
 * job classes that take this view model and work on its internal members. Results come back as
 * state updates, as effects and errors on shared flows, and as one tracking event for each page
 * shown.
 */
package com.melvotec.consumer.feature.substitutes.ui

import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import ageverification2.ProductItemMapper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.InAppMessageShownTrackEvent
import app.cart.SyncSource
import app.cart.model.PriceFormatter
import app.cart.model.Product
import app.cart6.CartOperations
import app.format.CountMessageFormatter
import app.format.StringResources
import app.navigation2.ProductDetail
import app.preload.CandidateProcessor
import app.product2.TileEvent
import app.product2.TrackingEvent
import app.substitutes.Substitute
import app.substitutes2.SubstitutionUseCase
import app.substitutes2.TrackerHolder
import app.ui2.MdqState
import com.melvotec.consumer.feature.substitutes.R
import feature.substitutes.jobs.EmitSubstitutesJob
import feature.substitutes.jobs.LoadSubstitutesJob
import feature.substitutes.jobs.LoadSubstitutesLambda
import feature.substitutes.jobs.MdqReachedState
import feature.substitutes.jobs.RemoveFromCartJob
import feature.substitutes.jobs.ShowSavedDialogJob
import feature.substitutes.jobs.SubstituteEffectJob
import feature.substitutes.jobs.SubstitutePage
import feature.substitutes.jobs.SubstitutesUiState
import feature.substitutes.jobs.UpdateCartJob
import feature.substitutes.jobs.toCartLine
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The out-of-stock flow: one page per cart line that can't be delivered as it is, showing the line
 * and the in-stock products that can take its place. A substitute is added with its tile's stepper;
 * "update cart" then takes the original out of the cart (or down to what is left) and moves on.
 */
class SubstitutesViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    internal val substitutionUseCase: SubstitutionUseCase,
    internal val ageRestrictionChecker: AgeRestrictionChecker,
    internal val trackerHolder: TrackerHolder,
    internal val cartOperations: CartOperations,
    internal val commands: SyncSource,
    private val productItemMapper: ProductItemMapper,
    internal val stringResolver: CountMessageFormatter,
    private val strings: StringResources,
    internal val candidateProcessor: CandidateProcessor,
) : ViewModel() {

    /**
     * Public and mutable so that the job classes can write it; its currentPageIndex decides which
     * page a reload shows.
     */
    val state = MutableStateFlow(SubstitutesUiState.DEFAULT)

    /** The cart lines to replace, sku to the quantity in the cart, as the cart hands them on. */
    val pendingSubstitutes: StateFlow<Map<String, Long>> = MutableStateFlow(
        savedStateHandle.get<HashMap<String, Long>>(KEY_ITEMS).orEmpty(),
    )

    /**
     * With no replay and no buffer, an emit that has no collector is dropped, and one that has
     * collectors suspends until each of them has taken the value.
     */
    internal val effects = MutableSharedFlow<SubstitutesEffect>()

    internal val effect: Flow<SubstitutesEffect> get() = effects

    /**
     * Errors travel on their own flow, under the same rules as effects.
     */
    internal val errors = MutableSharedFlow<SubstitutesError>()

    /** The fetched pages, in the order the server answered them. */
    internal var substitutes: List<Substitute> = emptyList()

    /**
     * The two coroutines start together, and nothing orders one after the other.
     */
    init {
        viewModelScope.launch { loadSubstitutes() }
        // A cart change reloads the page, so the tiles show their new counts.
        viewModelScope.launch { LoadSubstitutesLambda(this@SubstitutesViewModel)() }
    }

    /**
     * Each action gets its own coroutine, so a slow cart call does not hold up the next tap, and
     * two actions can run at the same time.
     */
    internal fun onAction(action: SubstitutesAction) {
        viewModelScope.launch {
            when (action) {
                SubstitutesAction.Load -> loadSubstitutes()
                SubstitutesAction.OnExitFlowButtonClicked -> exitOosFlow()
                SubstitutesAction.OnExitDialogDismissed -> state.update { it.copy(shouldShowExitDialog = false) }
                SubstitutesAction.OnExitDialogRemoveAndCheckout -> saveSubstitutes()
                SubstitutesAction.OnExitDialogReplaceItems -> ShowSavedDialogJob(this@SubstitutesViewModel).execute()
                SubstitutesAction.UpdateCart -> UpdateCartJob(this@SubstitutesViewModel).execute()
                // Both actions end the same way: the line is removed, then the flow advances once
                // execute has returned.
                SubstitutesAction.RemoveFromCart, SubstitutesAction.NoReplacementAvailable -> {
                    RemoveFromCartJob(this@SubstitutesViewModel).execute()
                    loadNextPage()
                }
                is SubstitutesAction.HandleProductTileAction -> SubstituteEffectJob(this@SubstitutesViewModel, action.action).execute()
                is SubstitutesAction.ProductImpression -> EmitSubstitutesJob(this@SubstitutesViewModel, action.candidates).execute()
                is SubstitutesAction.MdqAcknowledged -> acknowledgeMdq(action)
            }
        }
    }

    suspend fun loadSubstitutes() {
        LoadSubstitutesJob(this).execute()
    }

    /** Shows the fetched pages, staying on the page shown before a reload. */
    suspend fun emitSubstitutes(value: List<Substitute>) {
        substitutes = value
        // Keeps the page shown before a reload, pulled back into range: if index 3 was shown and a
        // reload returns 2 pages, index 1 is shown; a fresh state starts at 0.
        val index = state.value.currentPageIndex.coerceIn(0, value.size - 1)
        val page = loadSubstitutePage(value[index])
        // Tracking runs before the state shows the page.
        onPageLoaded(page, index)
        state.update {
            it.copy(isLoading = false, totalPageSize = value.size, currentPageIndex = index, substitutePage = page)
        }
    }

    /** The original line as its card and each substitute as a tile with its count in the cart. */
    suspend fun loadSubstitutePage(substitute: Substitute): SubstitutePage {
        val original = substitute.originalProduct
        // Each substitute's count is replaced with what the cart holds for its sku, so the tile
        // stepper starts at the cart's value.
        val tiles = substitute.substitutes.map { product ->
            val inCart = product.copy(count = commands.fetchSize(product.sku))
            productItemMapper.verify(inCart, toCartLine(product, original.sku), true, ageRestrictionChecker.checkStatus(inCart), false, null)
        }.toImmutableList()
        // The requested amount comes from pendingSubstitutes and is 0 when the original's sku is
        // missing there; the boolean tells whether the page has any tile.
        return SubstitutePage(toCard(original, pendingSubstitutes.value[original.sku] ?: 0L), tiles.isNotEmpty(), tiles)
    }

    // Some left in stock makes a limited-quantity card (the line can stay at what is left); none an
    // unavailable one.
    private fun toCard(product: Product, requested: Long): SubstituteCard {
        // The price is formatted the same way for both card kinds.
        val price = PriceFormatter.format2(product.price, false)
        // Amount and unit are joined by one space, so 1 and kg give "1 kg"; without a base unit
        // the text is empty.
        val basePrice = product.baseUnit?.let { "${it.amount} ${it.unit}" }.orEmpty()
        val listTitle = strings.getString(R.string.oos_substitutes_list_title)
        // The card is limited only when 1 <= quantity < requested. For example, requested 5 with 2
        // in stock gives amountLeftInStock 2 and originalSelectedAmount 5. Nothing in stock, 5 or
        // more in stock, or a requested amount of 0 all give Unavailable.
        return if (product.quantity in 1 until requested) {
            SubstituteCard.LimitedQuantity(
                sku = product.sku,
                availabilityDescription = strings.getString(R.string.oos_substitutes_limited),
                substituteListTitle = listTitle,
                productContext = product.productContext,
                adInfo = product.adInfo,
                thumbnail = product.thumbnail,
                productTitle = product.title,
                amountLeftInStockDescription = strings.context.getString(R.string.oos_substitutes_left_in_stock, product.quantity),
                amountLeftInStock = product.quantity.toInt(),
                originalSelectedAmount = requested.toInt(),
                cardTitle = strings.getString(R.string.oos_substitutes_limited),
                price = price,
                basePriceWithUnit = basePrice,
            )
        } else {
            SubstituteCard.Unavailable(
                sku = product.sku,
                availabilityDescription = strings.getString(R.string.oos_substitutes_unavailable),
                substituteListTitle = listTitle,
                productContext = product.productContext,
                adInfo = product.adInfo,
                thumbnail = product.thumbnail,
                productTitle = product.title,
                cardTitle = strings.getString(R.string.oos_substitutes_unavailable),
                price = price,
                basePriceWithUnit = basePrice,
            )
        }
    }

    fun onPageLoaded(page: SubstitutePage, index: Int) {
        // componentPosition is one-based: the first page, index 0, is tracked as 1.
        trackerHolder.trackerManager.track(
            InAppMessageShownTrackEvent(
                componentName = "oos_substitutes_page",
                componentPosition = index + 1,
                componentValue = page.originalProduct.sku,
                eventOrigin = Screen.OOSSubstitutes.instance.route,
                screenName = Screen.OOSSubstitutes.instance.route,
            ),
        )
    }

    /**
     * The original line is replaced: out of the cart when none is left, down to what is left
     * otherwise; then the next page, or back to the cart after the last.
     */
    suspend fun performCartUpdate(page: SubstitutePage) {
        // isLoading is set here and is not cleared in this method; clearLoading is what resets it.
        state.update { it.copy(isLoading = true) }
        val original = page.originalProduct
        // A limited card sets the line to what is left in stock, and any other card sets it to 0.
        // The CartStatus that verifyProduct returns is not looked at.
        val quantity = if (original is SubstituteCard.LimitedQuantity) original.amountLeftInStock.toLong() else 0L
        ageRestrictionChecker.verifyProduct(
            original.sku,
            quantity,
            ProductDetail.ListView(oosSku = original.sku, productContext = original.productContext, adInfo = original.adInfo),
            null,
        )
        // Advances once the cart call has returned, whatever the call's outcome.
        loadNextPage()
    }

    fun clearLoading() {
        state.update { it.copy(isLoading = false) }
    }

    suspend fun handleCartStatus(status: CartStatus, trackingOrigin: ProductDetail, detail: ProductDetail?) {
        // Age verification goes out as an effect, MdqReached changes state, and OutOfStock goes
        // out as an error with the unavailable text; the other three statuses leave everything as
        // it is.
        when (status) {
            is CartStatus.AgeVerificationRequired ->
                effects.emit(SubstitutesEffect.AgeVerificationRequired(status, trackingOrigin))
            is CartStatus.MdqReached -> state.update {
                // Makes the MDQ sheet visible with the new count formatted as its title, and keeps
                // the sku, count and origin for the acknowledgement.
                it.copy(
                    mdqReachedState = MdqReachedState(
                        MdqState(isVisible = true, title = stringResolver.format(status.countUpdate.newCount)),
                        status.sku,
                        status.countUpdate.newCount,
                        trackingOrigin,
                    ),
                )
            }
            is CartStatus.OutOfStock -> errors.emit(
                SubstitutesError.MaxProductCountError(strings.getString(R.string.oos_substitutes_unavailable)),
            )
            CartStatus.NoAddressSelected, CartStatus.NotInDeliveryArea, CartStatus.Success -> Unit
        }
    }

    suspend fun handleInteractionBlocked(event: TrackingEvent.InteractionBlocked) {
        // The tracking event is rebuilt as a tile BlockedEvent, so the checker treats it like a
        // blocked tile, and the resulting status goes through handleCartStatus without a detail.
        val status = ageRestrictionChecker.update(TileEvent.BlockedEvent(event.reason, event.interaction, event.trackingOrigin))
        handleCartStatus(status, event.trackingOrigin, null)
    }

    companion object {
        /** The extra with the lines to replace: a HashMap of sku to the quantity in the cart. */
        const val KEY_ITEMS = "KEY_OOS_ITEMS"
    }
}
