package com.melvotec.consumer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.SyncSource
import app.delivery2.HomeSectionsLoader
import app.delivery2.ToolbarStateLoader
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.navigation2.Destination
import app.product.api.Outcome
import app.product2.TrackingEvent
import app.ui.toolbar.ToolbarHomeState
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import home.events.CategorySelected
import kotlinx.coroutines.channels.Channel
import ageverification2.CartStatusProvider.CartStatus
import app.product2.TileEvent
import app.product2.EventMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import home.events.ProductTileSelectedEvent
import kotlinx.coroutines.launch
import address3.AddressRepository
import app.addressbook.BottomSheetAddressState
import app.addressbook.toAddressBookItem
import app.analytics.Screen
import app.home.NewState
import app.home.Select
import app.location.AddressCartResolver
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResolver
import app.deeplink.DeeplinkResult
import home.events.ClickEvent

/**
 * Written for HomeFragment: HomeViewModel.kt in this folder is another version's view model (it imports that
 * version's R and about forty packages that stand nowhere) and stays out of the build.
 *
 * State of the home feed: the toolbar (delivery address and hub hours), the sections loaded for
 * the selected hub and the top information banner. Events come from the fragment as [HomeEvent2].
 */
class HomeViewModel(
    val toolbarStateLoader: ToolbarStateLoader,
    val homeSectionsLoader: HomeSectionsLoader,
    val defaultItemAction: DefaultItemAction,
    val cartRepository: SyncSource,
    val routeMapper: RouteToDestinationMapper,
    // the address book sheet's saved addresses and the pick's hub and selection
    val addressRepository: AddressRepository,
    val addressSaver: AddressCartResolver,
    // a tapped banner's link goes through the app's deep-link resolver
    val deeplinkResolver: DeeplinkResolver,
) : ViewModel() {

    private val _homeUiState = MutableStateFlow<HomeUiState>(HomeUiState.Loading)
    val homeUiState: StateFlow<HomeUiState> = _homeUiState.asStateFlow()

    private val routeChannel = Channel<RouteDestination>(Channel.BUFFERED)

    /** Where a tapped item leads: the fragment follows each destination once. */
    val routes = routeChannel.receiveAsFlow()

    private suspend fun navigate(route: Route) {
        routeChannel.send(routeMapper.toDestination(route))
    }
    // the alerts a tile's blocked add raises, each handled once by the fragment.
    private val _events = Channel<HomeEvent>(Channel.BUFFERED)
    val events: Flow<HomeEvent> = _events.receiveAsFlow()

    // Setup runs on viewModelScope, so it does not block construction.
    init {
        viewModelScope.launch { loadHome(false) }
    }

    // Loading replaces the error screen first.
    suspend fun retryLoadHome() {
        _homeUiState.value = HomeUiState.Loading
        loadHome(true)
    }

    // Steps run in a fixed order. The toolbar loads first and shows with an empty content list.
    // A failed section load replaces the whole screen with the error state.
    suspend fun loadHome(forceRefresh: Boolean = false) {
        val toolbar = toolbarStateLoader.loadToolbarState().getOrNull()
        val toolbarState: ToolbarHomeState? = toolbar?.toolbarState
        val topBanner = toolbar?.topBanner?.toHomeItem()
        if (_homeUiState.value !is HomeUiState.Ready) {
            _homeUiState.value = HomeUiState.Ready(toolbarState, emptyList(), topBanner)
        }
        when (val homeResult = homeSectionsLoader.loadSections(forceRefresh)) {
            is Outcome.Success -> {
                val sections = defaultItemAction.toFeedSectionModel(homeResult.value.homeSections)
                _homeUiState.value = HomeUiState.Ready(toolbarState, sections, topBanner)
            }
            is Outcome.Failure -> _homeUiState.value = HomeUiState.Error
        }
    }

    // A product tile's count change goes to the cart; the feed is then mapped again so each tile
    // shows its new count.
    suspend fun handleProductAction(action: TrackingEvent) {
        if (action is TrackingEvent.CountUpdated) {
            cartRepository.uploadChunk(action.id, action.count, action.trackingOrigin)
            loadHome(false)
        } else if (action is TrackingEvent.InteractionBlocked) {
            // a tile blocked for want of an address (or delivery area) asks for one.
            val status = defaultItemAction.ageRestrictionChecker.update(EventMapper.toEvent(action) as TileEvent.BlockedEvent)
            when (status) {
                CartStatus.NoAddressSelected -> _events.send(HomeEvent.NoAddressSelectedError)
                CartStatus.NotInDeliveryArea -> _events.send(HomeEvent.NotInDeliveryAreaError)
                else -> Unit
            }
        }
        // a tap on the tile opens the product.
        if (action is TrackingEvent.Detail) {
            navigate(Route.Product(action.id, action.trackingOrigin))
        }
    }

    // Each event runs in its own coroutine, so handlers for separate events can overlap.
    fun onEvent(event: HomeEvent2) {
        viewModelScope.launch {
            when (event) {
                HomeEvent2.Retry -> retryLoadHome()
                // Started again: the sections are mapped again, so counts changed elsewhere show.
                HomeEvent2.HomeEventLoadMore -> if (_homeUiState.value is HomeUiState.Ready) loadHome(false)
                is HomeEvent2.Feed -> when (val action = event.action) {
                    is ProductTileSelectedEvent -> handleProductAction(action.productTileAction)
                    // A category of the grid opens its category screen, with the home as origin.
                    is CategorySelected ->
                        navigate(Route.Category(action.id, null, Destination.Home(action.id), false, false))
                    // A marketing banner's link: a tab it names is selected by the resolver, any
                    // other route it parses to is opened; a link it can't read does nothing.
                    is ClickEvent -> {
                        val result = deeplinkResolver.resolve(action.deeplink, AlertParams.MARKETING_BANNER, Screen.Home.instance)
                        if (result is DeeplinkResult.Unresolved) navigate(result.route)
                    }
                    // a story bubble opens its story at the first unseen slide.
                    is HomeAction.StorySelected -> navigate(Route.Story(action.story.slug))
                }
                // the address book sheet's choices
                is Select -> selectAddress(event.addressId)
                NewState -> navigate(Route.AddressSearch(Screen.Home.instance))
                is app.home.Edit -> navigate(Route.EditAddress(Screen.Home.instance.route, event.addressId))
                else -> Unit
            }
        }
    }

    // the toolbar's address line lists the saved addresses in the address book sheet;
    // with none saved it opens the address search.
    fun onAddressLineClicked() {
        viewModelScope.launch { showAddressSelection() }
    }

    suspend fun showAddressSelection() {
        val addresses = addressRepository.fetchAddresses()
        if (addresses.isEmpty()) {
            navigate(Route.AddressSearch(Screen.Home.instance))
            return
        }
        val selectedId = addressRepository.loadAddresses()?.remoteId
        val items = addresses.map { it.toAddressBookItem(it.remoteId == selectedId, it.streetAddress) }
        _events.send(HomeEvent.ShowAddressSelection(BottomSheetAddressState(items)))
    }

    // the picked address is resolved to its hub and saved as the selected one; the
    // feed is then loaded for it.
    suspend fun selectAddress(addressId: String) {
        val address = addressRepository.getAddress(addressId) ?: return
        addressSaver.resolveAddress(address, shouldTrack = false)
        loadHome(true)
    }
}
