/*
 * Runs the home screen by turning HomeEvent values from the UI into navigation, analytics calls
 * and updates to the screen state, one-shot effects and several Compose MutableState holders.
 * Loading goes through loadHome, which fetches the toolbar, then products, then home data. On
 * success it hands off to handleLoadHomeUserCaseResponse, which starts at most one follow-up: a
 * stored deep link, a closure dialog or a location check. Address selection feeds back into
 * loading through the addressChanged flag, which performSelectAddress sets and loadHome reads and
 * clears. Most handlers run in coroutines that onEvent launches in viewModelScope.
 */
package com.melvotec.consumer.feature.home

import address.AddressCartCheck
import address.DeleteAddressUseCase
import addressbook.AddressRepository
import addressselection.AddressSelection
import alerts.AlertsRepository
import analytics.Screen
import analytics.TrackingEvent
import analytics.TrackingProperties
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.b1_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import banner.BannerState
import cart.CartRepository
import cartaction.CartUpdater
import closure.ClosureDialogState
import closure.ClosureImage
import com.pickery.app.R
import config.StoreUrlProvider
import connectivity.RefreshPolicy
import core.AddressDestinationProvider
import core.BaseViewModel
import app.compose.content.ConsumableEvent
import core.Destination
import deeplink.ParseDeepLinkUseCase
import dialog.DeleteAddressDialogState
import app.tracking3.FavoritesRepository
import home.BannerActionBlock
import home.BannerDismissBlock
import home.CartUpdateBlockedCallback
import home.CartUpdateFailedCallback
import home.CartUpdatedCallback
import home.HomeEffect
import home.HomeEvent
import home.HomeState
import home.HomeUseCase
import home.InitBlock
import home.PostLoadBlock
import home.RecommendationsBlock
import home.StockAlertsBlock
import home.ViewStartedBlock
import java.math.BigDecimal
import kotlinx.coroutines.launch
import location.LocationCheckFlow
import auth.LogoutUseCase
import model.Outcome
import model.StoreClosure
import orders.OrderRepository
import origin.CategoryOrigin
import origin.ProductOrigin
import productaction.ProductAction
import products.ProductRepository
import app.format.StringResources as ResourceProvider
import restart.AppRestarter
import session.SessionProvider
import settings.SettingsItem
import settings.SettingsMenu
import stock.LoadOutOfStockAlerts
import support.CustomerServiceRepository
import swimlane.SwimlaneState
import toolbar.ToolbarState
import tracking.HomeAnalytics
import tracking.HomeAnalyticsImpl
import usecase.CheckDeliverabilityUseCase
import usecase.DeliveryRepository
import usecase.GetAddressDescriptionUseCase
import usecase.GetAddressesUseCase
import usecase.GetPromptUseCase
import usecase.LoadBannerUseCase
import usecase.LoadHomeUseCase
import usecase.SelectAddressUseCase
import usecase.SessionRepository
import usecase.SyncAddressesUseCase
import usecase.ToolbarRepository

/**
 * Every collaborator is a public constructor property, and the block classes (InitBlock,
 * PostLoadBlock, BannerActionBlock and others) are given this instance, so they can reach these
 * properties and the mutable fields below.
 */
class HomeViewModel(
    val loadHomeUseCase: LoadHomeUseCase,
    val toolbarRepository: ToolbarRepository,
    val cartRepository: CartRepository,
    val favoritesRepository: FavoritesRepository,
    val orderRepository: OrderRepository,
    val errorMessageMapper: b1_2,
    val locationCheckFlow: LocationCheckFlow,
    val deliveryRepository: DeliveryRepository,
    val sessionRepository: SessionRepository,
    val homeUseCase: HomeUseCase,
    val cartUpdater: CartUpdater,
    val resourceProvider: ResourceProvider,
    val storeUrlProvider: StoreUrlProvider,
    val logoutUseCase: LogoutUseCase,
    val sessionProvider: SessionProvider,
    val analytics: HomeAnalytics,
    val getAddressesUseCase: GetAddressesUseCase,
    val selectAddressUseCase: SelectAddressUseCase,
    val deleteAddressUseCase: DeleteAddressUseCase,
    val customerServiceRepository: CustomerServiceRepository,
    val addressCartCheck: AddressCartCheck,
    val checkDeliverabilityUseCase: CheckDeliverabilityUseCase,
    val loadOutOfStockAlerts: LoadOutOfStockAlerts,
    val alertsRepository: AlertsRepository,
    val appRestarter: AppRestarter,
    val productRepository: ProductRepository,
    val addressDestinationProvider: AddressDestinationProvider,
    val loadBannerUseCase: LoadBannerUseCase,
    val getPromptUseCase: GetPromptUseCase,
    val syncAddressesUseCase: SyncAddressesUseCase,
    val refreshPolicy: RefreshPolicy,
    val parseDeepLink: ParseDeepLinkUseCase,
    val getAddressDescriptionUseCase: GetAddressDescriptionUseCase,
    val addressRepository: AddressRepository,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<HomeState, HomeEvent, HomeEffect>() {

    // Set once a closure dialog is built in handleLoadHomeUserCaseResponse and reset only in
    // performSelectAddress when the address really changed. Repeated loads for the same address
    // therefore show the dialog once.
    var closureDialogShown = false
    // Holds the result of the last selectAddressUseCase.select. loadHome ORs it with forceRefresh
    // for loadHomeUseCase.execute and then clears it, so one address change forces exactly one
    // refreshed home load.
    var addressChanged = false
    // Read and cleared here only by the OverlayDismissed handler, which navigates to it as a deep
    // link once the overlay closes.
    var pendingDeepLinkUrl: String? = null

    // Replaced as a whole by loadBanner with whatever loadBannerUseCase returns.
    var bannerState: MutableState<BannerState> = mutableStateOf(BannerState.Empty)
    // Starts with false as its only argument; showDeleteAddressDialog swaps in a state built with
    // true, the texts and the address id.
    var deleteAddressDialogState: MutableState<DeleteAddressDialogState> =
        mutableStateOf(DeleteAddressDialogState(false))
    // Read by the SwimlaneViewed handler, which sends its current items to analytics.
    var swimlaneState: MutableState<SwimlaneState> = mutableStateOf(SwimlaneState())
    // Cleared by the OverlayDismissed handler before any pending deep link is followed.
    val showOverlay: MutableState<Boolean> = mutableStateOf(false)
    // Placeholder built with false, empty texts and an empty remote image until
    // handleLoadHomeUserCaseResponse builds a real dialog from a store closure.
    val closureDialogState: MutableState<ClosureDialogState> = mutableStateOf(
        ClosureDialogState(false, "", "", "", ClosureImage.Remote(""), StoreClosure.Type.REGULAR)
    )

    init {
        // Startup work lives in InitBlock, which is given this view model. Launching it in
        // viewModelScope ties it to the view model's lifetime, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(block = InitBlock(this, null))
    }

    suspend fun checkPrompt() {
        val prompt = getPromptUseCase.getPrompt()
        // A null prompt means there is nothing to show, and no effect is emitted.
        if (prompt != null) {
            effects.setValue(ConsumableEvent(HomeEffect.ShowPrompt(prompt)))
        }
    }

    // Syncs first, so that both the address sheet and the forced home load that follow see the
    // synced addresses.
    suspend fun refreshAddresses() {
        syncAddressesUseCase.sync()
        showAddressSelection()
        loadHome(true)
    }

    suspend fun showDeleteAddressDialog(addressId: String, position: Int) {
        // The click is tracked with the row position even if no dialog follows.
        analytics.trackButtonClicked(Screen.Home, "address_book_modal", "delete_button", position)
        val description = getAddressDescriptionUseCase.getDescription(addressId)
        // When no description is found for the id, the dialog state is left untouched and nothing
        // appears.
        if (description != null) {
            deleteAddressDialogState.value = DeleteAddressDialogState(
                true,
                resourceProvider.getString(R.string.delete_address_dialog_title),
                description,
                resourceProvider.getString(R.string.delete_address_dialog_button_delete),
                resourceProvider.getString(R.string.delete_address_dialog_button_keep),
                addressId
            )
        }
    }

    suspend fun openAddressDetails(addressId: String) {
        val address = addressRepository.getAddress(addressId)
        // An unknown id yields a generic error message instead of navigating to the edit screen.
        if (address == null) {
            effects.setValue(
                ConsumableEvent(HomeEffect.ShowError(resourceProvider.getString(R.string.generic_error)))
            )
        } else {
            navigate(Destination.EditAddress(address))
        }
    }

    suspend fun addNewAddress() {
        (analytics as HomeAnalyticsImpl).addressEvents.trackAddAddressClicked()
        // Uses the same destination as HomeEvent.AddressClicked, for Screen.Home with true.
        navigate(addressDestinationProvider.destinationFor(Screen.Home, true))
    }

    suspend fun handleProductAction(action: ProductAction) {
        // AddToCart and UpdateQuantity share result handling. cartUpdater.handleResult gets three
        // callbacks, one each for updated, failed and blocked; only the failure callback also
        // receives the action's origin.
        when (action) {
            is ProductAction.AddToCart -> {
                val result = cartUpdater.addToCart(action.sku, action.quantity, action.origin)
                cartUpdater.handleResult(
                    result,
                    CartUpdatedCallback(this),
                    CartUpdateFailedCallback(this, action.origin),
                    CartUpdateBlockedCallback(this)
                )
            }

            is ProductAction.OpenProduct -> navigate(Destination.Product(action.sku, action.origin))

            is ProductAction.UpdateQuantity -> {
                val result = cartUpdater.updateQuantity(action)
                cartUpdater.handleResult(
                    result,
                    CartUpdatedCallback(this),
                    CartUpdateFailedCallback(this, action.origin),
                    CartUpdateBlockedCallback(this)
                )
            }

            is ProductAction.ShowHint -> {
                // The hint text goes through errorMessageMapper before it is shown as a message
                // effect.
                effects.setValue(ConsumableEvent(HomeEffect.ShowMessage(errorMessageMapper.f(action.text))))
            }
        }
    }

    suspend fun retryLoadHome() {
        // Switching to Loading first moves the screen off Error before the reload. The retry event
        // is tracked only after loadHome returns, because loadHome suspends until it finishes.
        state.setValue(HomeState.Loading)
        loadHome(false)
        (analytics as HomeAnalyticsImpl).eventTracker.track(TrackingEvent.HomeRetryClicked, null)
    }

    suspend fun selectAddress(addressId: String) {
        val cartItems = cartRepository.getCartItems()
        val canKeepCart = addressCartCheck.canKeepCart(addressId)
        // Confirmation is needed only when the cart cannot be kept for the new address and the
        // cart holds items. In every other case the address is selected at once. After the user
        // confirms, HomeEvent.AddressSheet.SelectionConfirmed calls performSelectAddress directly
        // and skips this check.
        if (!canKeepCart && cartItems.isNotEmpty()) {
            // The removal event is tracked when confirmation is requested, in the same call, not
            // when the user answers.
            effects.setValue(ConsumableEvent(HomeEffect.ConfirmCartRemoval(addressId)))
            val analyticsImpl = analytics as HomeAnalyticsImpl
            // The total is the sum of price times quantity over all cart items. For example, 2.50
            // × 2 plus 1.00 × 3 gives 5.00 + 3.00 = 8.00.
            var removedCartValue = BigDecimal.valueOf(0L)
            for (item in cartItems) {
                removedCartValue = removedCartValue.add(item.price.amount.multiply(BigDecimal(item.quantity)))
            }
            val removedProducts = cartItems.map { mapOf("sku" to it.sku, "quantity" to it.quantity) }
            // Only the first item's currency is reported, even if other items carry a different
            // one.
            val currency = cartItems.firstOrNull()?.price?.currency ?: ""
            analyticsImpl.eventTracker.track(
                TrackingEvent.CartProductsRemoved,
                mapOf(
                    "removed_products" to removedProducts,
                    "removed_cart_value" to removedCartValue,
                    "currency" to currency
                )
            )
        } else {
            performSelectAddress(addressId)
        }
    }

    suspend fun loadBanner() {
        // The action and dismiss blocks hold this view model, so banner callbacks can act on it
        // after loading.
        bannerState.value = loadBannerUseCase.load(BannerActionBlock(this), BannerDismissBlock(this))
    }

    suspend fun deleteAddress(addressId: String) {
        analytics.trackButtonClicked(Screen.Home, "delete_address_dialog", "delete_button", null)
        // The address sheet is shown again after deletion, so it lists the addresses without the
        // removed one.
        deleteAddressUseCase.delete(addressId)
        showAddressSelection()
    }

    suspend fun checkCustomerLocationDeliverable() {
        // An effect is emitted only when the location is not deliverable; a deliverable location
        // produces no effect.
        if (!checkDeliverabilityUseCase.isDeliverable()) {
            (analytics as HomeAnalyticsImpl).eventTracker.track(TrackingEvent.LocationNotDeliverable)
            effects.setValue(ConsumableEvent(HomeEffect.ShowLocationNotDeliverable))
        }
    }

    suspend fun handleCustomerServiceSelected() {
        analytics.trackCustomerServiceClicked()
        navigate(Destination.CustomerService())
    }

    suspend fun handleLoadHomeUserCaseResponse(home: LoadHomeUseCase.HomeData, toolbar: ToolbarState?) {
        // The content state is always set first. After that, at most one follow-up runs, in this
        // order: deferred deep link, then closure dialog, then location check. Each earlier one
        // returns before the later ones.
        state.setValue(homeUseCase.buildContentState(toolbar, home))
        // A deep link stored before the home screen was ready is consumed only once.
        val deferredDeepLink = savedStateHandle.remove<String>("KEY_DEFERRED_DEEP_LINK")
        // The deep link key is removed even when it is null, and parse is called with whatever
        // came back. Navigation happens only if a destination results.
        val destination = parseDeepLink.parse(deferredDeepLink)
        if (destination != null) {
            navigate(destination)
            return
        }
        val closure = home.closure
        // The closure dialog is skipped once it has been shown for the current address, so later
        // loads fall through to the location check.
        if (closure != null && !closureDialogShown) {
            closureDialogShown = true
            // For each text, a null or empty server value falls back to a resource chosen by
            // closure type. For example, a TEMPORARY closure whose title is empty gets
            // closure_temporary_title.
            val title = if (!closure.title.isNullOrEmpty()) {
                closure.title!!
            } else {
                when (closure.type) {
                    StoreClosure.Type.REGULAR -> resourceProvider.getString(R.string.closure_regular_title)
                    StoreClosure.Type.TEMPORARY -> resourceProvider.getString(R.string.closure_temporary_title)
                }
            }
            val message = if (!closure.message.isNullOrEmpty()) {
                closure.message!!
            } else {
                when (closure.type) {
                    StoreClosure.Type.REGULAR -> resourceProvider.getString(R.string.closure_regular_message)
                    StoreClosure.Type.TEMPORARY -> resourceProvider.getString(R.string.closure_temporary_message)
                }
            }
            val buttonTitle = if (!closure.buttonTitle.isNullOrEmpty()) {
                closure.buttonTitle!!
            } else {
                when (closure.type) {
                    StoreClosure.Type.REGULAR -> resourceProvider.getString(R.string.closure_regular_button_title)
                    StoreClosure.Type.TEMPORARY -> resourceProvider.getString(R.string.closure_temporary_button_title)
                }
            }
            // A non-empty URL gives a remote image. A null or empty URL falls back to a local
            // drawable: the clock for REGULAR, the bike for TEMPORARY.
            val image: ClosureImage = closure.imageUrl?.let { url ->
                if (url.isNotEmpty()) ClosureImage.Remote(url) else null
            } ?: when (closure.type) {
                StoreClosure.Type.REGULAR -> ClosureImage.Local(R.drawable.ic_clock)
                StoreClosure.Type.TEMPORARY -> ClosureImage.Local(R.drawable.ic_bike)
            }
            closureDialogState.value = ClosureDialogState(true, title, message, buttonTitle, image, closure.type)
            // Returning here keeps the location check from starting while the closure dialog is
            // up.
            return
        }
        if (!home.requiresLocationCheck) {
            return
        }
        // The StartLocationCheck effect is emitted before the flow starts.
        effects.setValue(ConsumableEvent(HomeEffect.StartLocationCheck))
        locationCheckFlow.start()
    }

    suspend fun loadHome(forceRefresh: Boolean = false) {
        // A toolbar failure does not stop loading. It only emits an error effect, and a null
        // toolbar is used from then on.
        val toolbar = loadToolbarState()
        // Content with an empty list is published first, so the toolbar is visible while products
        // and home data load.
        state.setValue(HomeState.Content(toolbar, emptyList(), null))
        // When products fail, the home data is never requested and the screen goes to Error.
        val productsResult = productRepository.loadProducts(forceRefresh)
        if (productsResult is Outcome.Success) {
            // A pending address change forces a refresh even when the caller did not ask for one.
            // For example, after a changed selection, loadHome(false) calls execute(true).
            val homeResult = loadHomeUseCase.execute(addressChanged || forceRefresh)
            if (homeResult is Outcome.Success) {
                handleLoadHomeUserCaseResponse(homeResult.data, toolbar)
            } else if (homeResult is Outcome.Failure) {
                state.setValue(HomeState.Error)
                (analytics as HomeAnalyticsImpl).eventTracker.track(TrackingEvent.HomeLoadFailed, null)
            }
        } else if (productsResult is Outcome.Failure) {
            state.setValue(HomeState.Error)
            (analytics as HomeAnalyticsImpl).eventTracker.track(TrackingEvent.HomeLoadFailed, null)
        }
        // Cleared on every path, success or failure, so a changed address forces at most one
        // refreshed load.
        addressChanged = false
        // Post-load work runs in its own coroutine, so this method does not wait for it.
        viewModelScope.launch(block = PostLoadBlock(this, null))
        // Deliverability is checked after every load, including failed ones.
        checkCustomerLocationDeliverable()
    }

    suspend fun loadToolbarState(): ToolbarState? {
        // On failure the user sees a generic error, and null is returned for the caller to carry
        // on with.
        return when (val result = toolbarRepository.getToolbarState()) {
            is Outcome.Success -> result.data
            is Outcome.Failure -> {
                effects.setValue(
                    ConsumableEvent(HomeEffect.ShowError(resourceProvider.getString(R.string.generic_error)))
                )
                null
            }
        }
    }

    override fun onEvent(event: HomeEvent) {
        // Each event runs in its own coroutine, so handlers for separate events can interleave at
        // their suspension points.
        viewModelScope.launch {
            when (event) {
                HomeEvent.AddressClicked -> {
                    navigate(addressDestinationProvider.destinationFor(Screen.Home, true))
                }

                HomeEvent.SearchClicked -> {
                    navigate(Destination.Search())
                }

                HomeEvent.AccountClicked -> {
                    navigate(Destination.Account())
                    (analytics as HomeAnalyticsImpl).eventTracker.track(TrackingEvent.AccountOpened, null)
                }

                HomeEvent.SettingsClicked -> {
                    // The session decides whether Logout is offered.
                    val isLoggedIn = when (sessionProvider.getSession()) {
                        is SessionProvider.LoggedIn -> true
                        SessionProvider.Guest -> false
                    }
                    // The menu starts from every SettingsItem value. Logout is dropped for guests,
                    // and DebugScreen is always dropped.
                    val settingsItems = SettingsItem.values().toMutableList()
                    if (!isLoggedIn) {
                        settingsItems.remove(SettingsItem.Logout)
                    }
                    settingsItems.remove(SettingsItem.DebugScreen)
                    effects.setValue(ConsumableEvent(HomeEffect.ShowSettings(SettingsMenu(settingsItems))))
                }

                HomeEvent.ViewStarted -> {
                    // ViewStarted, RecommendationsRequested and StockAlertsRequested each launch a
                    // further coroutine with a block that holds this view model.
                    viewModelScope.launch(block = ViewStartedBlock(this@HomeViewModel, null))
                }

                HomeEvent.AccountBadgeClicked -> {
                    navigate(Destination.Account())
                    (analytics as HomeAnalyticsImpl).eventTracker.track(TrackingEvent.AccountOpened, null)
                }

                HomeEvent.VouchersClicked -> {
                    navigate(Destination.Vouchers)
                }

                HomeEvent.RetryClicked -> {
                    retryLoadHome()
                }

                HomeEvent.SubscriptionClicked -> {
                    navigate(Destination.Subscription)
                }

                is HomeEvent.BannerClicked -> {
                    // A banner without a URL, whether null or empty, is ignored.
                    if (!event.banner.url.isNullOrEmpty()) {
                        navigate(Destination.Web(requireNotNull(event.banner.url)))
                    }
                }

                is HomeEvent.CategoryClicked -> {
                    navigate(Destination.Category(event.id, CategoryOrigin.Home(event.id, event.name)))
                }

                is HomeEvent.ProductClicked -> {
                    val origin = ProductOrigin.Home(event.sku, event.name)
                    navigate(Destination.ProductDetail(event.sku, origin, event.view))
                }

                is HomeEvent.SectionTitleClicked -> {
                    (analytics as HomeAnalyticsImpl).addressEvents.trackSectionClicked(
                        resourceProvider.getString(event.section.titleRes),
                        event.section.id
                    )
                }

                is HomeEvent.TooltipShown -> {
                    (analytics as HomeAnalyticsImpl).eventTracker.track(
                        TrackingEvent.Impression.Tooltip(
                            TrackingProperties("home", "high_pdt_tooltip", content = event.tooltip.value)
                        ),
                        null
                    )
                }

                is HomeEvent.InfoClicked -> {
                    val url = event.info.url
                    // An info item without a URL does nothing.
                    if (url != null) {
                        navigate(Destination.Web(url))
                    }
                }

                is HomeEvent.ProductPlacementViewed -> {
                    (analytics as HomeAnalyticsImpl).placementEvents.trackPlacement(event.tracking)
                }

                is HomeEvent.SettingsItemClicked -> {
                    // Each menu item maps to a destination or an action; any value not matched
                    // here is ignored.
                    when (event.item) {
                        SettingsItem.AllOrders -> navigate(Destination.AllOrders)
                        SettingsItem.RecentOrder -> navigate(Destination.RecentOrder)
                        SettingsItem.InviteFriends -> {
                            navigate(Destination.Share(resourceProvider.getString(R.string.referral_share_text)))
                        }
                        SettingsItem.RateApp -> navigate(Destination.Web(storeUrlProvider.getStoreUrl()))
                        SettingsItem.Faq -> navigate(Destination.Web(resourceProvider.getString(R.string.url_faq)))
                        SettingsItem.CustomerService -> handleCustomerServiceSelected()
                        SettingsItem.Logout -> {
                            val analyticsImpl = analytics as HomeAnalyticsImpl
                            // The user id for the logout event comes from the session held by the
                            // analytics object, not from this view model's sessionProvider.
                            val userId = when (val session = analyticsImpl.sessionProvider.getSession()) {
                                is SessionProvider.LoggedIn -> session.user.id
                                SessionProvider.Guest -> ""
                            }
                            // The logout event is tracked before logoutUseCase runs, and the app
                            // restarts only after logout returns.
                            analyticsImpl.eventTracker.track(TrackingEvent.LoggedOut(userId), null)
                            logoutUseCase.logout()
                            appRestarter.restart()
                        }
                        SettingsItem.DebugScreen -> navigate(Destination.DebugMenu)
                        else -> Unit
                    }
                }

                is HomeEvent.ProductActionClicked -> {
                    handleProductAction(event.action)
                }

                is HomeEvent.ClosureShown -> {
                    (analytics as HomeAnalyticsImpl).closureEvents.trackClosureShown(event.type)
                }

                HomeEvent.RecommendationsRequested -> {
                    viewModelScope.launch(block = RecommendationsBlock(this@HomeViewModel, null))
                }

                HomeEvent.StockAlertsRequested -> {
                    viewModelScope.launch(block = StockAlertsBlock(this@HomeViewModel, null))
                }

                HomeEvent.OverlayDismissed -> {
                    showOverlay.value = false
                    // The deep link is followed only after the overlay is dismissed, and the field
                    // is cleared afterwards, so it is used at most once.
                    if (!pendingDeepLinkUrl.isNullOrEmpty()) {
                        navigate(Destination.DeepLink(requireNotNull(pendingDeepLinkUrl), null, "homeViewed"))
                        pendingDeepLinkUrl = null
                    }
                }

                HomeEvent.BannerRequested -> {
                    loadBanner()
                }

                HomeEvent.CustomerServiceClicked -> {
                    handleCustomerServiceSelected()
                }

                is HomeEvent.OrderClicked -> {
                    navigate(Destination.Order(event.orderId))
                }

                HomeEvent.RefreshRequested -> {
                    // When refreshRefreshPolicy says no, the request is dropped without any state
                    // change. When it says yes, the screen shows Loading and loads with
                    // forceRefresh set.
                    if (refreshPolicy.canRefresh()) {
                        state.setValue(HomeState.Loading)
                        loadHome(true)
                    }
                }

                HomeEvent.SwimlaneViewed -> {
                    analytics.trackSwimlaneViewed("home", swimlaneState.value.items)
                }

                HomeEvent.AddressesRefreshRequested -> {
                    refreshAddresses()
                }

                is HomeEvent.AddressSheet -> {
                    // Address-sheet events go to the address helpers above. SelectionConfirmed
                    // goes straight to performSelectAddress and skips the cart check, and
                    // DeleteConfirmed goes to deleteAddress.
                    when (event) {
                        HomeEvent.AddressSheet.Opened -> showAddressSelection()
                        HomeEvent.AddressSheet.AddAddressClicked -> addNewAddress()
                        is HomeEvent.AddressSheet.AddressSelected -> selectAddress(event.addressId)
                        is HomeEvent.AddressSheet.EditClicked -> openAddressDetails(event.addressId)
                        is HomeEvent.AddressSheet.DeleteClicked -> {
                            showDeleteAddressDialog(event.addressId, event.position)
                        }
                        is HomeEvent.AddressSheet.SelectionConfirmed -> performSelectAddress(event.addressId)
                        is HomeEvent.AddressSheet.DeleteConfirmed -> deleteAddress(event.addressId)
                    }
                }
            }
        }
    }

    suspend fun performSelectAddress(addressId: String) {
        // The use case reports whether the selection changed anything, and that result becomes the
        // flag loadHome reads.
        addressChanged = selectAddressUseCase.select(addressId)
        (analytics as HomeAnalyticsImpl).addressEvents.trackAddressSelected()
        // On a change, the closure flag is reset so the new address can show its own closure
        // dialog. The screen shows Loading, and the method returns without loading; addressChanged
        // stays true, so the next loadHome forces a refresh. When nothing changed, home reloads at
        // once without forcing.
        if (addressChanged) {
            closureDialogShown = false
            state.setValue(HomeState.Loading)
            return
        }
        loadHome(false)
    }

    suspend fun showAddressSelection() {
        val addresses = getAddressesUseCase.getAddresses()
        (analytics as HomeAnalyticsImpl).addressEvents.trackAddressSelectionShown()
        // The address selection effect is emitted after the shown event is tracked, and it carries
        // whatever list getAddressesUseCase returned.
        effects.setValue(ConsumableEvent(HomeEffect.ShowAddressSelection(AddressSelection(addresses))))
    }
}
