/*
 * Keeps the deals screen state in one MutableStateFlow and turns cart changes, nav-bar
 * reselection, tile taps and navigation requests into copies of that state. Loading goes through
 * dealsFetcher, keeps the raw collections in `deals`, and builds the UI sections with one of two
 * builders chosen by the DEALS_NAV_TABS flag. Add, blocked and MDQ-acknowledged products are
 * checked by ageRestrictionChecker, and handleResult maps the returned CartStatus to an alert.
 * Alerts, routes and scroll-to-top are wrapped in ConsumableEvent so the UI acts on each emission
 * once, and onEvent runs handleEvent in viewModelScope.
 */
package com.melvotec.consumer.feature.deals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics2.FlagProvider
import app.cart.SyncSource
import app.cart.sections.CartSectionBuilder
import app.deals.DealsFetcher
import app.cart.sections.DealsSectionBuilder
import app.cart.sections.DealsUIData
import app.cart.sections.IntroBannerPolicy
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider
import app.compose.content.ConsumableEvent
import app.deals.ui.DealsViewState
import app.deals.ui.TrackerHolder
import app.deals.ui.UsabilityLoggerHolder
import app.fees3.FeeAlert
import app.fees3.FeeAlertSource
import app.format.CountMessageFormatter
import listing.ProductListStore
import listing.VisibleTabIndex
import logging.Logger
import app.navbar2.NavBarSelectionSource
import app.navbar2.NavTab
import app.navigation.RouteToDestinationMapper
import app.preload.CandidateProcessor
import app.product2.TileEvent
import app.snackbar.SnackbarHost
import app.navigation2.ProductDetail as TrackingOrigin
import com.melvotec.consumer.commonsui.base.Route
import featureflags.BooleanFeatureFlag
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList

@Suppress("LongParameterList")
internal class DealsViewModel(
    internal val visibleTabIndexFinder: VisibleTabIndex,
    private val cartRepository: SyncSource,
    private val dealsUiMapper: DealsSectionBuilder,
    internal val dealsAnalytics: TrackerHolder,
    private val messageResolver: CountMessageFormatter,
    private val productFetcher: ProductDetailsProvider,
    internal val candidateProcessor: CandidateProcessor,
    private val dealsFetcher: DealsFetcher,
    private val mdqHelper: CartOperations,
    private val navBarReselectObserver: NavBarSelectionSource,
    internal val navTabsIntroBannerHelper: IntroBannerPolicy,
    private val dealsLoader: CartSectionBuilder,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val productListDataStore: ProductListStore,
    private val navigationResolver: RouteToDestinationMapper,
    private val eventLogger: UsabilityLoggerHolder,
    snackbarHost: SnackbarHost,
    feeNotificationProvider: FeeAlertSource,
    private val featureFlagRepository: FlagProvider,
) : ViewModel() {

    /**
     * Starts with an empty DealsUIData, so the first loadDeals finds no listing items and shows
     * the loading state.
     */
    val uiState: MutableStateFlow<DealsViewState> = MutableStateFlow(
        DealsViewState(dealsUIData = DealsUIData(), snackbarHostState = snackbarHost),
    )
    /**
     * Stays null until the first successful fetch, and then holds even an empty list;
     * handleDealsNavigation returns early only while it is null.
     */
    private var deals: ArrayList<app.cart.model.Collection>? = null

    val feeNotifications: Flow<FeeAlert> = feeNotificationProvider.getAlerts()

    /**
     * Read once, on first access, which is the first loadDeals that runs with an empty listing;
     * the builder choice in loadDeals reads the flag again on every load, so the two reads can
     * differ.
     */
    private val navTabsFeatureFlag by lazy {
        featureFlagRepository.getBoolean(BooleanFeatureFlag.DEALS_NAV_TABS)
    }

    init {
        // collectLatest cancels a loadDeals still running when a newer cart change arrives, and
        // origin=false keeps these reloads out of the usability logs.
        viewModelScope.launch {
            // Every cart change reloads the deals without forcing a refresh.
            cartRepository.changes().collectLatest { loadDeals(forced = false, origin = false) }
        }
        viewModelScope.launch {
            // Reselecting the deals tab scrolls the list back to the top.
            navBarReselectObserver.getSelections().collectLatest { tab ->
                if (tab == NavTab.DEALS) {
                    // A fresh ConsumableEvent on each reselect lets repeated reselections each
                    // scroll the list, even when the previous event was already consumed.
                    uiState.update { it.copy(scrollToTopEvent = ConsumableEvent(Unit)) }
                }
            }
        }
    }

    /**
     * The SKU is added through mdqHelper before the check, and the check runs with a null limit,
     * unlike AddEvent, which passes its own limit.
     */
    internal suspend fun loadProductDetails(action: DealsAction.MdqAcknowledged) {
        mdqHelper.addToCart(action.sku)
        val status = ageRestrictionChecker.verifyProduct(
            action.sku,
            action.newCount,
            action.trackingOrigin,
            null,
        )
        handleResult(
            status = status,
            trackingOrigin = action.trackingOrigin,
        )
    }

    /**
     * Add and blocked events go through the age check and then handleResult; remove opens the
     * product route; count shows the maximum-count alert.
     */
    internal suspend fun handleAction(effect: TileEvent) {
        when (effect) {
            is TileEvent.AddEvent -> {
                val status = ageRestrictionChecker.verifyProduct(
                    effect.id,
                    effect.count,
                    effect.trackingOrigin,
                    effect.limit,
                )
                handleResult(status, effect.trackingOrigin)
            }

            is TileEvent.RemoveEvent -> {
                navigate(
                    destination = Route.Product(
                        sku = effect.id,
                        productDetail = effect.trackingOrigin,
                    ),
                )
            }

            is TileEvent.BlockedEvent -> {
                val status = ageRestrictionChecker.update(effect)
                handleResult(status, effect.trackingOrigin)
            }

            is TileEvent.CountEvent -> {
                sendEffect(
                    alert = ProductAlert.MaxProductCountError(
                        text = messageResolver.format(effect.count),
                    ),
                )
            }
        }
    }

    /**
     * Only NAV_BUNDLES is acted on, and any other destination does nothing. The click is tracked
     * before the null check, so it is logged even when no deals are loaded yet.
     */
    internal suspend fun handleDealsNavigation(
        destination: String,
        allBundleDealsEnabled: Boolean,
        source: String,
    ) {
        when (destination) {
            NAV_BUNDLES -> {
                logBundlesNavigation(allBundleDealsEnabled, source)
                // Without loaded deals there is nothing to show on the bundles screen
                val data = deals ?: return
                // Hands the bundle section to the shared list store before navigating, so the
                // bundle screen can read it when it opens.
                productListDataStore.setData(
                    dealsUiMapper.buildDealsSection(
                        collections = data,
                    ),
                )
                navigate(destination = Route.Screen(Screen.BundleDetail.instance))
            }
        }
    }

    /**
     * For example, allBundleDealsEnabled=true sends eventOrigin "see_all", and false sends
     * "outside_see_all"; the other fields stay fixed.
     */
    internal fun logBundlesNavigation(allBundleDealsEnabled: Boolean, source: String) {
        dealsAnalytics.tracker.track(
            event = ClickTrackEvent(
                componentName = source,
                componentVariant = DEALS_TILE_VARIANT,
                componentContent = LINK_SEE_ALL,
                screenName = Screen.Deals.instance.route,
                eventOrigin = if (allBundleDealsEnabled) ORIGIN_SEE_ALL else ORIGIN_OUTSIDE_SEE_ALL,
            ),
        )
    }

    /**
     * Each failing status becomes exactly one alert, and Success emits nothing.
     */
    internal suspend fun handleResult(
        status: CartStatus,
        trackingOrigin: TrackingOrigin,
    ) {
        when (status) {
            is CartStatus.AgeVerificationRequired -> {
                sendEffect(
                    alert = ProductAlert.AgeVerificationRequired(
                        result = status,
                        trackingOrigin = trackingOrigin,
                    ),
                )
            }

            CartStatus.NoAddressSelected -> {
                sendEffect(alert = ProductAlert.NoAddressSelectedError)
            }

            CartStatus.NotInDeliveryArea -> {
                sendEffect(alert = ProductAlert.NotInDeliveryAreaError)
            }

            is CartStatus.OutOfStock -> {
                sendEffect(
                    ProductAlert.OutOfStockError(
                        sku = status.sku,
                        priceForTracking = status.priceForTracking,
                        screenName = Screen.Deals.instance.route,
                    ),
                )
            }

            is CartStatus.MdqReached -> {
                // Loads product details first, suspending until they arrive, so the MDQ alert can
                // carry that state along with the new count.
                val state = productFetcher.loadProduct(status.sku)
                sendEffect(
                    alert = ProductAlert.MdqReached(
                        state = state,
                        sku = status.sku,
                        newCount = status.countUpdate.newCount,
                        trackingOrigin = trackingOrigin,
                    ),
                )
            }

            CartStatus.Success -> {
            }
        }
    }

    /**
     * forced is passed to fetchDeals, and origin only decides whether usability events are logged.
     */
    internal suspend fun loadDeals(forced: Boolean, origin: Boolean) {
        // The loading flag is set only while no items are shown, so a reload keeps the current
        // list visible instead of a spinner.
        if (uiState.value.dealsUIData.listingItems.isEmpty()) {
            uiState.update { it.copy(isLoading = true, isLargeProductTilesOn = navTabsFeatureFlag) }
        }
        if (origin) {
            eventLogger.logDealsOpened()
        }
        dealsFetcher.fetchDeals(forced).onSuccess { data ->
            deals = data.collections
            // An empty collection list counts as a failure, even though `deals` was already set to
            // that empty list.
            if (data.collections.isEmpty()) {
                uiState.update { state ->
                    state.copy(isLoading = false, isFailure = true)
                }
                if (origin) {
                    eventLogger.logDealsFailure("deals collection is empty")
                }
            } else {
                val dealsUIData = if (featureFlagRepository.getBoolean(BooleanFeatureFlag.DEALS_NAV_TABS)) {
                    dealsLoader.buildAllSections(data.collections, data.vouchers)
                } else {
                    dealsLoader.buildDealsSections(data.collections, data.vouchers)
                }
                uiState.update {
                    it.copy(
                        dealsUIData = dealsUIData,
                        isLoading = false,
                        isFailure = false,
                    )
                }
                if (origin) {
                    eventLogger.logDealsSuccess()
                }
            }
        }.onFailure { error ->
            Logger.error(error)
            uiState.update { state ->
                state.copy(isLoading = false, isFailure = true)
            }
            if (origin) {
                // A throwable without a message is logged as an empty string.
                eventLogger.logDealsFailure(error.message ?: "")
            }
        }
    }

    /**
     * Fire-and-forget: the caller does not wait for handleEvent, and separate events can run at
     * the same time in viewModelScope.
     */
    fun onEvent(event: DealsAction) {
        viewModelScope.launch {
            handleEvent(event)
        }
    }

    /**
     * Replaces the current alert, so an alert the UI has not consumed yet is overwritten by the
     * newer one.
     */
    internal fun sendEffect(alert: ProductAlert) {
        uiState.update {
            it.copy(
                alert = ConsumableEvent(alert),
            )
        }
    }

    /**
     * Suspends on the route mapper before publishing, and the resolved destination goes out as a
     * one-shot event.
     */
    internal suspend fun navigate(destination: Route) {
        val navigation = navigationResolver.toDestination(destination)
        uiState.update {
            it.copy(
                route = ConsumableEvent(navigation),
            )
        }
    }

    /**
     * ORIGIN_SEE_ALL and LINK_SEE_ALL hold the same text but fill different tracking fields,
     * eventOrigin and componentContent.
     */
    private companion object {
        private const val ORIGIN_SEE_ALL = "see_all"
        private const val ORIGIN_OUTSIDE_SEE_ALL = "outside_see_all"
        private const val NAV_BUNDLES = "navigate-bundles"
        private const val LINK_SEE_ALL = "see_all"
        private const val DEALS_TILE_VARIANT = "collection_card"
    }
}
