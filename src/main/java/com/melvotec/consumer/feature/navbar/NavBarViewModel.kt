/*
 * Holds the navigation bar's state (tabs, selected tab, pending pop target, one-shot route) in a
 * StateFlow and sends one-shot commands to the UI through a SharedFlow. UI input reaches
 * handleEvent as NavBarMarker events. Each one either runs side effects such as tracking, basket,
 * badge, notification and address actions, or becomes a NavigationEvent that reduceState folds
 * into the state. Tabs and the cart badge load at construction; OnCreate starts the long-lived
 * collectors, and OnResume and OnPause attach and detach the delivery-fee listener. tabIdMap keeps
 * each tab's last destination so currentTabTracking can name the current screen for analytics.
 */
package com.melvotec.consumer.feature.navbar

import address3.AddressRepository
import app.analytics.Screen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pelleren.PelleRen
import app.pelleren.PelleRenState as BadgeFabState
import app.basket.BasketButtonState
import app.basket.BasketStore
import app.cart.SyncSource
import app.basket.ui.CartBadgeState
import app.compose.content.ConsumableEvent
import app.consent3.ConsentRepository
import app.consent3.FirebaseConsentUpdater
import app.delivery.DeliveryTierInteractor
import app.deliveryfee.DeliveryFeeViewModel
import app.discount.DiscountLabelVisibility
import events.EventChannel
import app.analytics2.FlagProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.location.AddressRangeChecker
import app.navbar.PelleRenActionClicked
import app.navbar.PelleRenClicked
import app.navbar.PelleRenDismissed
import app.navbar.CheckoutClicked
import app.navbar.ConfirmDeliveryAddressWarningChangeClicked
import app.navbar.ConfirmDeliveryAddressWarningContinueClicked
import app.navbar.DeliveryFeeProgressTrackingTriggered
import app.navbar.DeliveryInfoClicked
import app.navbar.ClearReselectedTab
import app.navbar.Screen as NavBarDestination
import app.navbar.NavBarItemMapper
import app.navbar.NavBarMarker
import app.navbar.NavBarTierDataHandler
import app.navbar.NavBarTracking
import app.navbar.ChangeCurrentDestination
import app.navbar.ShowConfirmDeliveryAddressWarning
import app.navbar.DeliveryInfo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.navbar.NavBarViewState
import app.navbar.NavEvent
import app.navbar.Navigate
import app.navbar.NavigationEvent
import app.navbar.OnCreate
import app.navbar.OnPause
import app.navbar.OnResume
import app.navbar.PrimeBannerClicked
import app.navbar.ReselectButNotPopped
import app.navbar.ReselectTab
import app.navbar.ResetReselectTab
import app.navbar.SelectTab
import app.navbar.TabReselected
import app.navbar.TabSelected
import app.navbar.TabsSuccess
import app.navbar.UpdateSelectedTab
import app.navbar.HandleInternalDeepLink
import app.navbar.OpenBadges
import app.navbar.OpenDestination
import app.navigation.RouteToDestinationMapper
import deeplink.ParseDeepLinkUseCase
import kotlinx.coroutines.flow.first
import app.navbar.OpenNotificationSettings
import app.navbar.RequestNotificationPermission
import app.navbar.TabMappers.destinationForId
import app.navbar.TabMappers.tabForMenuId
import app.navbar2.NavBarProvider
import app.navbar2.NavBarSelectionSource
import app.navbar2.NavTab
import app.navbar2.TabNavigationSource
import app.notifications.NotificationEventTracker
import app.notifications.NotificationEntryPoint as NotificationPermissionSource
import app.notifications.NotificationReminder
import preferences.domain.PreferencesRepository
import app.ui.compose.ReminderCheck
import app.ui.compose.NotificationReminderDialogState as ReminderDialogState
import app.snackbar.SnackbarHost
import subscription.SubscriptionStatusProvider
import app.analytics.events.ClickTrackEvent

/**
 * Most constructor parameters are copied into the fields below; savedStateHandle, parseDeepLink
 * and routeNavigator are properties directly, and flinkSnackbarHost only seeds the initial state.
 */
public class NavBarViewModel(
    getNavBar: NavBarProvider,
    navBarItemMapper: NavBarItemMapper,
    cartRepository: SyncSource,
    navBarTabSwitcher: TabNavigationSource,
    navBarReselectObserver: NavBarSelectionSource,
    navBarAnalytics: NavBarTracking,
    basketButtonStateProvider: BasketStore,
    addressSheet: DeliveryFeeViewModel,
    pelleRenStateProvider: PelleRen,
    deliveryTierInteractor: DeliveryTierInteractor,
    notificationReminderHelper: NotificationReminder,
    notificationPermissionTracker: NotificationEventTracker,
    getNotificationReminderDialogState: ReminderCheck,
    getSubscriptionStatus: SubscriptionStatusProvider,
    discountLabelVisibilityHelper: DiscountLabelVisibility,
    featureFlagRepository: FlagProvider,
    consentRepository: ConsentRepository,
    consentUpdater: FirebaseConsentUpdater,
    addressRangeChecker: AddressRangeChecker,
    addressRepository: AddressRepository,
    addressBookTrigger: EventChannel,
    preferencesRepository: PreferencesRepository,
    public val savedStateHandle: SavedStateHandle,
    flinkSnackbarHost: SnackbarHost,
    private val parseDeepLink: ParseDeepLinkUseCase,
    private val routeNavigator: RouteToDestinationMapper,
) : ViewModel() {

    private val getNavBar: NavBarProvider = getNavBar
    private val navBarItemMapper: NavBarItemMapper = navBarItemMapper
    private val cartRepository: SyncSource = cartRepository
    private val navBarTabSwitcher: TabNavigationSource = navBarTabSwitcher
    private val navBarReselectObserver: NavBarSelectionSource = navBarReselectObserver
    private val navBarAnalytics: NavBarTracking = navBarAnalytics
    private val basketButtonStateProvider: BasketStore = basketButtonStateProvider
    internal val addressSheet: DeliveryFeeViewModel = addressSheet
    private val pelleRenStateProvider: PelleRen = pelleRenStateProvider
    private val deliveryTierInteractor: DeliveryTierInteractor = deliveryTierInteractor
    private val notificationReminderHelper: NotificationReminder =
        notificationReminderHelper
    private val notificationPermissionTracker: NotificationEventTracker =
        notificationPermissionTracker
    private val getNotificationReminderDialogState: ReminderCheck = getNotificationReminderDialogState
    private val getSubscriptionStatus: SubscriptionStatusProvider = getSubscriptionStatus
    private val discountLabelVisibilityHelper: DiscountLabelVisibility = discountLabelVisibilityHelper
    private val featureFlagRepository: FlagProvider = featureFlagRepository
    private val consentRepository: ConsentRepository = consentRepository
    private val consentUpdater: FirebaseConsentUpdater = consentUpdater
    private val addressRangeChecker: AddressRangeChecker = addressRangeChecker
    private val addressRepository: AddressRepository = addressRepository
    private val addressBookTrigger: EventChannel = addressBookTrigger
    private val preferencesRepository: PreferencesRepository = preferencesRepository

    /**
     * Starts with the snackbar host, no tabs and null for the remaining fields, so until
     * TabsSuccess is reduced selectedNavGraphId is null and currentTabTracking returns null.
     */
    private val uiState: MutableStateFlow<NavBarViewState> =
        MutableStateFlow(NavBarViewState(flinkSnackbarHost, emptyList(), null, null, null))
    public val uiStateFlow: StateFlow<NavBarViewState> =
        uiState.asStateFlow()

    /**
     * Created with no replay and no buffer: an emit with no collector is dropped, and with a
     * collector it suspends until delivered, which is why the deferred link waits for a subscriber
     * before emitting.
     */
    private val eventChannel: MutableSharedFlow<NavEvent> =
        MutableSharedFlow()
    public val eventFlow: SharedFlow<NavEvent> =
        eventChannel.asSharedFlow()

    /**
     * The same instance is set on addressSheet by OnResume and cleared by OnPause, so the sheet
     * reports to it only while the screen is resumed.
     */
    private val shouldTrackDeliveryFeeListener = NavBarTierDataHandler(this)

    private val lazyState: Lazy<Unit> = lazy {
        addressSheet.stateListener = shouldTrackDeliveryFeeListener
    }

    /**
     * Holds the cart badge rather than a tab selection; it starts as text "0", hidden, until the
     * init collector overwrites it.
     */
    public val selectedTab: MutableState<CartBadgeState> =
        mutableStateOf(CartBadgeState("0", false))

    /**
     * Flipped by every DeliveryInfoClicked, so successive clicks give true, false, true.
     */
    public val isVisible: MutableState<Boolean> = mutableStateOf(false)

    public val basketButtonState: StateFlow<BasketButtonState> =
        basketButtonStateProvider.state

    public val addressSheetFlow =
        addressSheet.state

    public val pelleRenState: StateFlow<BadgeFabState> =
        pelleRenStateProvider.uiState

    /**
     * Keeps its default until the reminder check in OnCreate yields a due dialog.
     */
    public val dialogState: MutableState<ReminderDialogState> =
        mutableStateOf(ReminderDialogState())

    // Tracking destination last seen for each tab, keyed by tab
    private val tabIdMap: LinkedHashMap<NavTab, NavBarDestination> = LinkedHashMap()

    // Runs after the state it fills is set up: the tabs come from the provider, each mapped to its
    // menu item, and the first one shows.
    init {
        viewModelScope.launch {
            // tabs.first() needs at least one tab; with an empty list it throws and TabsSuccess is
            // never reduced. Otherwise the first tab is preselected.
            val tabs = getNavBar().tabs.map { navBarItemMapper.toNavBarItem(it) }
            // Seeds each tab's entry with its start destination so currentTabTracking has a screen
            // before any navigation is reported.
            tabs.forEach { tabIdMap[tabForMenuId(it.navGraphId)] = destinationForId(it.startDestinationId) }
            reduceState(TabsSuccess(ArrayList(tabs), tabs.first().navGraphId))
        }
        // The cart tab's badge: the basket's item count, "99+" above 99, hidden when empty; read
        // again on each change of the cart.
        viewModelScope.launch {
            // Merging with flowOf(Unit) forces one read of the cache at start, before any change
            // arrives.
            merge(flowOf(Unit), cartRepository.changes()).map { cartRepository.readCache() }.collectLatest { products ->
                val count = products.sumOf { it.count }.toInt()
                selectedTab.value = CartBadgeState(if (count <= 99) count.toString() else "99+", count != 0)
            }
        }
    }

    /**
     * Evaluated once at construction; OnCreate branches on this snapshot, so consent given later
     * does not change it.
     */
    public val consentRequired: Boolean =
        !consentRepository.isConsentSet

    /**
     * Matches itemId against each tab's navGraphId and throws from first() if none matches. It
     * then resets that tab's tracked destination to its root and sets the root as the pop target.
     */
    private suspend fun onTabReselected(itemId: Int) {
        val item = uiStateFlow.value.tabs.first { it.navGraphId == itemId }
        tabIdMap[tabForMenuId(itemId)] = destinationForId(item.startDestinationId)
        reduceState(ReselectTab(item.startDestinationId))
    }

    /**
     * SelectTab runs this before UpdateSelectedTab, so the screen reported is the one in the tab
     * being left, while the tab value is the clicked one. Nothing is tracked while no screen is
     * known.
     */
    private fun trackTabClicked(itemId: Int) {
        val screen = currentTabTracking
        if (screen != null) {
            val tabId = tabForMenuId(itemId)
            navBarAnalytics.tracker.track(
                ClickTrackEvent(null, "navigation_bar", null, null, tabId.value, null, screen.route)
            )
        }
    }

    /**
     * Chains the selected navGraphId to its tab, then to that tab's last destination in tabIdMap,
     * then to that destination's tab; null if any step is missing, as before the tabs load.
     */
    public val currentTabTracking: Screen?
        get() = uiState.value.selectedNavGraphId?.let { navGraphId ->
            tabForMenuId(navGraphId)?.let { navigationTab ->
                tabIdMap[navigationTab]?.tab
            }
        }

    /**
     * Each branch either acts at once or launches work on viewModelScope; a NavBarMarker not
     * listed falls to else and throws NoWhenBranchMatchedException.
     */
    public fun handleEvent(event: NavBarMarker) {
        when (event) {
            // Each OnCreate launches a new set of collectors that live until viewModelScope is
            // cleared, so a second OnCreate would run each of them twice.
            OnCreate -> {
                // A tab switch asked elsewhere in the app selects the tab, then opens its link there.
                viewModelScope.launch {
                    navBarTabSwitcher.getNavigations().collect { navigation ->
                        val tab = uiState.value.tabs.firstOrNull { tabForMenuId(it.navGraphId) == navigation.id }
                            ?: return@collect
                        reduceState(UpdateSelectedTab(tab.navGraphId))
                        navigation.internalDeeplink?.let { eventChannel.emit(HandleInternalDeepLink(it)) }
                    }
                }
                // The link the shell was opened with (the splash's KEY_DEFERRED_DEEP_LINK), once: a
                // tab's link switches the tab (above); another opens in the shell once the activity
                // takes events; an unknown link leaves the shell as it opens.
                viewModelScope.launch {
                    // remove() reads and deletes the key in one step, so the link is consumed once
                    // even if OnCreate runs again with the same handle; when parsing yields no
                    // route, nothing more happens.
                    val route = parseDeepLink.parse(savedStateHandle.remove<String>("KEY_DEFERRED_DEEP_LINK")) ?: return@launch
                    val destination = routeNavigator.toDestination(route)
                    // Suspends until eventFlow has a collector, because an emit with none would be
                    // lost.
                    eventChannel.subscriptionCount.first { it > 0 }
                    eventChannel.emit(OpenDestination(destination))
                }
                viewModelScope.launch {
                    // Selections matching no tab are ignored; a match sets that tab's start
                    // destination as the pop target, just as a reselect does.
                    navBarReselectObserver.getSelections().collect { selected ->
                        uiState.value.tabs.firstOrNull { tabForMenuId(it.navGraphId) == selected }
                            ?.let { reduceState(ReselectTab(it.startDestinationId)) }
                    }
                }
                // These three calls are fire-and-forget and run concurrently with each other.
                viewModelScope.launch { cartRepository.flushPending() }
                // Passes forceRefresh = true and mayProduceError = false, where
                // DeliveryInfoClicked passes false and true.
                viewModelScope.launch { deliveryTierInteractor.requestDorriZo(forceRefresh = true, mayProduceError = false) }
                viewModelScope.launch { discountLabelVisibilityHelper.refresh() }
                viewModelScope.launch {
                    // Every emitted address is checked, so each new out-of-range address shows the
                    // warning again.
                    addressRepository.getAddressFlow().collect {
                        // An address far from the device's location asks the user to confirm it.
                        if (addressRangeChecker.isOutOfRange(it)) eventChannel.emit(ShowConfirmDeliveryAddressWarning(it!!.streetAddress))
                    }
                }
                // Without consent, nothing is pushed to consentUpdater until consentUpdates emits.
                // The reminder dialog is only loaded when consent was already given at
                // construction.
                if (consentRequired) {
                    // Consent is applied once the user has given it
                    viewModelScope.launch {
                        // filterNotNull waits for the first stored consent; the collector stays
                        // active, so each later non-null consent is forwarded too.
                        consentRepository.consentFlow.filterNotNull().collect { consentUpdater.updateAnalyticsConsent(it) }
                    }
                } else {
                    // Pushes the consent already stored, if any, right away and without a
                    // coroutine.
                    consentRepository.getConsent()?.let { consentUpdater.updateAnalyticsConsent(it) }
                    // The dialog is tracked and shown only when the reminder is due. PostOrder is the
                    // entry point tracked as the home screen, whose reminder waits its interval after "Not now".
                    viewModelScope.launch {
                        getNotificationReminderDialogState(NotificationPermissionSource.PostOrder)?.let {
                            notificationPermissionTracker.trackRemindShown(NotificationPermissionSource.PostOrder)
                            dialogState.value = it
                        }
                    }
                }
            }

            // Checkout and the prime banner are handed to the basket store's handleEvent and
            // handleAction on viewModelScope.
            CheckoutClicked ->
                viewModelScope.launch { basketButtonStateProvider.handleEvent() }

            PrimeBannerClicked ->
                viewModelScope.launch { basketButtonStateProvider.handleAction() }

            is ReselectButNotPopped -> {
                val itemId = event.destinationId
                // reduceState wraps the destination in a ConsumableEvent so the UI acts on the
                // route once.
                viewModelScope.launch { reduceState(Navigate(itemId)) }
            }

            is DeliveryFeeProgressTrackingTriggered -> {
                // The progress-bar tap is tracked against the current screen and dropped while
                // none is known.
                val screen = currentTabTracking
                if (screen != null) {
                    addressSheet.trackProgressBarTap(screen, event.trackingData)
                }
            }

            // The delivery-fee sheet opens with the tiers' bands.
            DeliveryInfoClicked ->
                viewModelScope.launch {
                    isVisible.value = !isVisible.value
                    // The result of the tiers request is sent to the UI as DeliveryInfo after
                    // isVisible has been flipped.
                    eventChannel.emit(DeliveryInfo(deliveryTierInteractor.requestDorriZo(forceRefresh = false, mayProduceError = true)))
                }

            is NotificationPermissionEvent -> {
                // Every permission event is tracked against PostOrder, the same entry point
                // OnCreate checks the reminder for.
                val source = NotificationPermissionSource.PostOrder
                when (event) {
                    NotificationPermissionEvent.Confirmed -> {
                        // Tracks trackRemindLater, then asks the UI through eventFlow to request
                        // the permission.
                        notificationPermissionTracker.trackRemindLater(source)
                        viewModelScope.launch { eventChannel.emit(RequestNotificationPermission) }
                    }

                    NotificationPermissionEvent.NotNowSelected -> {
                        // Records the time of this dismissal for the reminder check, then tracks
                        // it.
                        notificationReminderHelper.updateLastReminderTime()
                        notificationPermissionTracker.trackRemindDismissed(source)
                    }

                    NotificationPermissionEvent.PermissionDenied ->
                        notificationPermissionTracker.trackNotificationsToggled(false, source)

                    NotificationPermissionEvent.PermissionGranted ->
                        notificationPermissionTracker.trackNotificationsToggled(true, source)

                    // Only this branch and Confirmed send UI events; the other outcomes are
                    // tracking only.
                    NotificationPermissionEvent.PermissionPermanentlyDenied ->
                        viewModelScope.launch { eventChannel.emit(OpenNotificationSettings) }

                    NotificationPermissionEvent.PermissionRequested ->
                        notificationPermissionTracker.trackPermissionPromptShown(source)
                }
            }

            // With the listener detached while paused, sheet updates in that time reach no
            // listener until OnResume sets it again.
            OnPause ->
                addressSheet.stateListener = null

            OnResume ->
                addressSheet.stateListener = shouldTrackDeliveryFeeListener

            // Clears the pop target set by ReselectTab, whether it came from a tab reselect or
            // from navBarReselectObserver.
            ResetReselectTab ->
                viewModelScope.launch { reduceState(ClearReselectedTab) }

            is SelectTab -> {
                val itemId = event.navGraphId
                viewModelScope.launch {
                    // Swapping these two steps would report the new tab's screen instead of the
                    // one being left.
                    trackTabClicked(itemId)
                    reduceState(UpdateSelectedTab(itemId))
                }
            }

            is TabReselected -> {
                val itemId = event.startDestinationId
                viewModelScope.launch { onTabReselected(itemId) }
            }

            is TabSelected -> {
                val itemId = event.navGraphId
                // Unlike SelectTab, a selection here is not tracked as a click.
                viewModelScope.launch { reduceState(UpdateSelectedTab(itemId)) }
            }

            ConfirmDeliveryAddressWarningContinueClicked -> {
                // Tracked only while a screen is known; no other action follows.
                val screen = currentTabTracking
                if (screen != null) {
                    navBarAnalytics.tracker.track(
                        ClickTrackEvent(
                            "correct_address", "address_sheet", null, null, "address_confirmation", null,
                            screen.route
                        )
                    )
                }
            }

            ConfirmDeliveryAddressWarningChangeClicked -> {
                val screen = currentTabTracking
                if (screen != null) {
                    navBarAnalytics.tracker.track(
                        ClickTrackEvent(
                            "wrong_address", "address_sheet", null, null, "address_confirmation", null,
                            screen.route
                        )
                    )
                }
                // The address book is triggered even when tracking was skipped because no screen
                // was known.
                viewModelScope.launch { addressBookTrigger.send() }
            }

            PelleRenClicked -> {
                // Only a Visible state carries a badge; otherwise nothing is tracked, but reset
                // still runs. A completed badge is tracked with status "completed", any other with
                // "in_progress".
                val badge = (pelleRenStateProvider.uiState.value as? BadgeFabState.Visible)?.state
                if (badge != null) {
                    val status = if (badge.isCompleted) "completed" else "in_progress"
                    navBarAnalytics.tracker.track(
                        ClickTrackEvent(null, "badge_fab", null, badge.slug, status, null, Screen.Home.instance.route)
                    )
                }
                pelleRenStateProvider.reset()
            }

            PelleRenActionClicked -> {
                // Resets the badge before asking the UI to open the badges; nothing is tracked on
                // this path.
                pelleRenStateProvider.reset()
                viewModelScope.launch { eventChannel.emit(OpenBadges) }
            }

            PelleRenDismissed -> {
                val badge = (pelleRenStateProvider.uiState.value as? BadgeFabState.Visible)?.state
                if (badge != null) {
                    navBarAnalytics.tracker.track(
                        ClickTrackEvent(null, "badge_fab", null, badge.slug, "dismiss", null, Screen.Home.instance.route)
                    )
                }
                // Dismiss runs whether or not a badge was tracked.
                pelleRenStateProvider.dismiss()
            }

            // The destination shown in the current tab is kept for tracking; a tab's start
            // destination (back to a tab's root, as back from a tab to the home tab) selects that tab.
            is ChangeCurrentDestination -> viewModelScope.launch {
                // The tab is selected first so that the destination below is stored under the new
                // tab; in the other order it would land under the previous one. For example,
                // arriving at the home tab's start destination selects home, then records that
                // destination for home.
                uiState.value.tabs.firstOrNull { it.startDestinationId == event.destinationId }
                    ?.let { reduceState(UpdateSelectedTab(it.navGraphId)) }
                uiState.value.selectedNavGraphId?.let { tabIdMap[tabForMenuId(it)] = destinationForId(event.destinationId) }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each event replaces only its own fields and leaves the rest of the current state as it is.
     * startDestinationIdToPopUntil stays set after ReselectTab until ClearReselectedTab.
     */
    private suspend fun reduceState(event: NavigationEvent) {
        val value = uiState.value
        val newState = when (event) {
            ClearReselectedTab ->
                value.copy(startDestinationIdToPopUntil = null)

            is TabsSuccess ->
                value.copy(tabs = event.uiTabs, selectedNavGraphId = event.preselectedTabNavGraphId)

            is ReselectTab ->
                value.copy(startDestinationIdToPopUntil = event.navGraphId)

            is UpdateSelectedTab ->
                value.copy(selectedNavGraphId = event.navGraphId)

            is Navigate ->
                value.copy(route = ConsumableEvent(event.destination))

            else -> value
        }
        // Unlisted NavigationEvent types return the current value, and StateFlow does not emit
        // when the assigned value equals the current one.
        uiState.value = newState
    }
}
