package com.melvotec.consumer.feature.address.search.presentation

import addresssearch.ui.AddressSearchViewState
import addresssearch.ui.CartWarningData
import addresssearch.ui.CurrentLocationLoaderLambda
import addresssearch.ui.DelayedAction
import addresssearch.ui.EmitBackEventLambda
import addresssearch.ui.EmitForwardEventLambda
import addresssearch.ui.ErrorStateUpdater
import addresssearch.ui.HintState
import addresssearch.ui.InitialStateLoader
import addresssearch.ui.LocationItemState
import addresssearch.ui.MeetingPointNavigationLambda
import addresssearch.ui.PlaceSelectedAction
import addresssearch.ui.ResetSearchStateCoroutine
import addresssearch.ui.ResultWaitCoroutine
import addresssearch.ui.SavedRouteProvider
import addresssearch.ui.SearchPlacesLoader
import addresssearch.ui.RequestLocationPermissionLambda
import addresssearch.ui.TrackLocationPermissionLambda
import addresssearch.ui.ValueSupplier
import addresssearch.ui.ViewActionHandlerLambda
import app.analytics.RouteResolver
import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.SyncSource
import app.compose.content.ConsumableEvent
import app.flags.Toggle
import app.format.StringResources
import geomapper.LatLngMapper
import app.location.LocationUpdateRequester
import app.location.PlacesSearchRepository
import app.location3.LocationPermissionTracker
import app.permissions.PermissionChecker
import app.places.AddressResolver
import app.places.PlaceLocationResolver
import app.places.ReverseGeocodeLambda
import app.places.ReverseGeocoder
import app.product.api.Outcome
import app.steplog.Navigator
import address.Address
import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class AddressSearchViewModel(
    private val cartRepository: SyncSource,
    private val addressLookup: AddressResolver,
    private val stringProvider: StringResources,
    private val addressGeocoder: ReverseGeocoder,
    private val permissionChecker: LocationUpdateRequester,
    private val addressHistory: PermissionChecker,
    private val savedState: SavedStateHandle,
    private val router: PlacesSearchRepository,
    private val analytics: LocationPermissionTracker,
    private val usabilityLogger: Navigator,
    private val geocodingService: PlaceLocationResolver
) : ViewModel() {
    /**
     * The origin screen must be passed in the saved state and must map to a known screen;
     * otherwise construction fails here.
     */
    private val originScreen = savedState.get<String>(KEY_ORIGIN_SCREEN)?.let(RouteResolver::findScreen)
        ?: throw IllegalArgumentException("Origin screen can't be null")
    private val isFromMeetingPoint =
        originScreen == Screen.Address.SelmeZo || originScreen == Screen.LorsaVex

    private val routeConfig by lazy(SavedRouteProvider(this))
    private val initialQuery by lazy(ValueSupplier(this, 0))

    private val uiState = MutableStateFlow(AddressSearchViewState.initial)
    /**
     * A channel created with no capacity is a rendezvous channel, so dispatchRoute suspends until
     * the route is collected. With receiveAsFlow, each route reaches only one collector.
     */
    private val searchQueryChannel = Channel<Route>()
    private val searchQueryFlow = searchQueryChannel.receiveAsFlow()

    private val locationChannel = Channel<Any>()
    private val locationFlow = locationChannel.receiveAsFlow()
    private val resultChannel = Channel<Any>()
    private val resultFlow = resultChannel.receiveAsFlow()

    /**
     * These are wrapped in ConsumableEvent so that each permission event is handled once, even if
     * an observer receives it again.
     */
    private val locationInfoEvents = MutableLiveData<ConsumableEvent<Toggle>>()
    private val permissionResultEvents = MutableLiveData<ConsumableEvent<Toggle>>()

    private var queryJob: Job? = null
    private var addressResultJob: Job? = null
    private var locationJob: Job? = null

    // INTERFACE

    fun onEvent(event: AddressSearchIntent) {
        when (event) {
            AddressSearchIntent.OnLocationClick -> {
                // While a location load is active, further taps are ignored. A null job counts as
                // inactive.
                if (locationJob?.isActive != true) {
                    // With an address already resolved, the address is stored and then loaded.
                    // Without one, the flow goes back and is tracked as a permission step.
                    uiState.value.locationItemState.address?.let { address ->
                        savedState[KEY_ADDRESS] = address
                        analytics.trackPermissionResult("current_location", "address", null)
                        locationJob = viewModelScope.launch(block = CurrentLocationLoaderLambda(this@AddressSearchViewModel, address))
                    }
                        ?: run {
                            analytics.trackPermissionResult("current_location", "location_permission", null)
                            viewModelScope.launch(block = EmitBackEventLambda(this))
                        }
                }
            }

            AddressSearchIntent.OnOutdoorDeliveryClick -> {
                savedState[KEY_PREV_SCREEN] =
                    when {
                        // The value saved here is the search route when fine location is granted,
                        // and the prompt identifier when it is not.
                        addressHistory.hasAllPermissions(permission = Manifest.permission.ACCESS_FINE_LOCATION) -> Screen.Address.AddressSearch.route
                        else -> "location_permission_prompt"
                    }
                when {
                    analytics.eventStore.hasAllPermissions(permission = Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        analytics.trackPermissionResult("select_meeting_point", "address", null)
                    }

                    else -> {
                        analytics.trackPermissionResult("select_meeting_point", "location_permission", null)
                    }
                }
                viewModelScope.launch(block = EmitForwardEventLambda(this))
            }

            is AddressSearchIntent.OnPlaceItemClick -> {
                // A second place tap is ignored while a selection is still running. The tracked
                // position is one-based, so index 0 is sent as 1.
                if (addressResultJob?.isActive != true) {
                    analytics.trackPermissionResult("address_search_result", "address", event.index + 1)
                    addressResultJob = viewModelScope.launch(block = PlaceSelectedAction(this@AddressSearchViewModel, event.placeItem))
                }
            }

            AddressSearchIntent.OnClearAddressSearchQuery -> {
                viewModelScope.launch(block = ResetSearchStateCoroutine(this))
            }

            is AddressSearchIntent.OnAddressSearchQuery -> {
                // The previous search is cancelled before the new one starts. This way only the
                // latest text can deliver results, and results from an older, slower query cannot
                // overwrite them.
                queryJob?.cancel()
                queryJob = viewModelScope.launch(block = SearchPlacesLoader(this@AddressSearchViewModel, event.text))
            }

            is AddressSearchIntent.OnDenyPermission -> {
                when (event.request) {
                    Toggle.Disabled -> {
                        analytics.trackPromptAction("deny", "current_location")
                    }

                    Toggle.Enabled -> {
                        val screen = analytics.screen.route
                        val eventOrigin = analytics.origin.route
                        analytics.tracker.track(
                            ScreenViewedTrackEvent(
                                componentName = "current_location_notallowed",
                                eventOrigin = eventOrigin,
                                screenName = screen
                            )
                        )
                        updateState {
                            it.copy(
                                locationItemState = LocationItemState(
                                    title = stringProvider.getText(R.string.pde_alarm_title),
                                    subtitle = stringProvider.getText(R.string.pde_alarmsubtitle),
                                    address = null
                                )
                            )
                        }
                    }

                    Toggle.Pending -> {
                        analytics.trackPromptAction("deny", "select_meeting_point")
                    }
                }
            }

            is AddressSearchIntent.OnGrantPermission -> {
                when (event.request) {
                    Toggle.Disabled -> {
                        viewModelScope.launch(block = RequestLocationPermissionLambda(this@AddressSearchViewModel))
                    }

                    Toggle.Enabled -> {
                        viewModelScope.launch(block = TrackLocationPermissionLambda(this@AddressSearchViewModel))
                    }

                    Toggle.Pending -> {
                        analytics.trackPromptAction("allow", "select_meeting_point")
                        viewModelScope.launch(block = MeetingPointNavigationLambda(this@AddressSearchViewModel))
                    }
                }
            }

            is AddressSearchIntent.OnPermanentlyDenyPermission -> {
                permissionResultEvents.value = ConsumableEvent(event.request)
            }

            is AddressSearchIntent.OnShowPermissionRationale -> {
                val type = when (event.request) {
                    Toggle.Disabled -> "current_location"
                    // The Enabled request has no variant, so it is tracked with an empty string.
                    Toggle.Enabled -> ""
                    Toggle.Pending -> "select_meeting_point"
                }
                analytics.tracker.track(
                    SectionViewedTrackEvent(
                        componentName = "location_permission_information_modal",
                        componentVariant = type,
                        eventOrigin = analytics.screen.route
                    )
                )
                locationInfoEvents.value = ConsumableEvent(event.request)
            }

            AddressSearchIntent.OnAcceptPermissionRationale -> {
                analytics.trackModalButton(isCtaPositive = true)
            }

            AddressSearchIntent.OnDenyPermissionRationale -> {
                analytics.trackModalButton(isCtaPositive = false)
            }

            AddressSearchIntent.OnAppSettingsClicked -> {
                // Settings and back navigation go through the same route channel as every other
                // destination.
                viewModelScope.launch { dispatchRoute(Route.AppSettings()) }
            }
            AddressSearchIntent.OnAddressRefined -> {
                viewModelScope.launch(block = ViewActionHandlerLambda(this))
            }

            AddressSearchIntent.OnBackPressed -> viewModelScope.launch { dispatchRoute(Route.Back) }
            is AddressSearchIntent.CartWarningConfirmed -> viewModelScope.launch {
                navigateTo(
                    address = event.cartWarningData.address,
                    isOutOfDeliveryArea = event.cartWarningData.isOutOfDeliveryArea,
                    searchText = event.cartWarningData.eventOrigin,
                    isRetry = true
                )
            }

            is AddressSearchIntent.OnRequestPermission -> {
                when (event.request) {
                    Toggle.Disabled -> { analytics.trackPromptShown("current_location") }
                    Toggle.Enabled -> { Unit }
                    Toggle.Pending ->  { analytics.trackPromptShown("select_meeting_point") }
                }
            }
        }
    }

    /**
     * Destination precedence: out of delivery area goes to the location route first, then
     * meeting-point origins go to confirmation, and everything else goes to the search route.
     */
    private suspend fun navigateTo(
        address: Address,
        isOutOfDeliveryArea: Boolean,
        searchText: String,
        isRetry: Boolean
    ) {
        val destination = when {
            isOutOfDeliveryArea -> Route.AddressLocation(
                address = address,
                trackingOrigin = Screen.Address.AddressLocation
            )

            isFromMeetingPoint -> Route.SelmeZo(
                address = address,
                navigationConfig = routeConfig
            )

            else -> Route.AddressSearch(searchText = searchText, address = address)
        }
        // The cart is synced only on the first attempt towards the search route. If the sync
        // fails, the cart warning is shown instead of navigating. Confirming that warning calls
        // back in with isRetry = true, so the sync is not repeated.
        if (!isRetry && destination is Route.AddressSearch) {
            val cartUpdated = cartRepository.syncAll()
            if (!cartUpdated) {
                updateState(ErrorStateUpdater(this, CartWarningData(address, isOutOfDeliveryArea, searchText)))
                return
            }
        }
        dispatchRoute(destination)
    }

    private suspend fun dispatchRoute(destination: Route) {
        searchQueryChannel.send(destination)
    }

    // INITIALIZE AND TRACKING
    init {
        analytics.screen = Screen.Address.AddressSearch
        analytics.origin = originScreen
        viewModelScope.launch(block = InitialStateLoader(this))
        // A query restored from saved state starts a search immediately. queryJob is still null at
        // this point, so the cancel does nothing.
        initialQuery?.let { query ->
            queryJob?.cancel()
            queryJob = viewModelScope.launch(block = SearchPlacesLoader(this@AddressSearchViewModel, query))
        }
    }

    // INTERNAL
    private suspend fun resolveCurrentLocation(silent: Boolean): Boolean {
        // The loader appears only if resolving takes longer than 1000 ms.
        val loadingJob = when {
            silent -> null
            else -> showLoadingAfterDelay(1000)
        }
        // The wait for a location gives up after 10 s and returns null. A null result is handled
        // the same way as no location.
        val currentLocation = withTimeoutOrNull(10_000L, ResultWaitCoroutine(this))
        val address = when (currentLocation) {
            null -> {
                if (!silent) {
                    analytics.trackModalDetails("unresolved_address", null)
                    updateState {
                        it.copy(
                            searchHint = HintState(
                                title = stringProvider.getText(R.string.pde_errormessage),
                                text = stringProvider.getText(R.string.pde_errorsubtitle)
                            ),
                            locationItemState = LocationItemState.EMPTY
                        )
                    }
                }
                // The delayed loader is cancelled on every exit path. If resolving finishes within
                // 1000 ms, the loader never appears.
                cancelJob(loadingJob)
                return false
            }

            else -> {
                // Reverse geocoding runs on the IO dispatcher. Any outcome other than Success is
                // treated as an unresolved address.
                when (val result = withContext(Dispatchers.IO, ReverseGeocodeLambda(addressGeocoder, currentLocation))) {
                    is Outcome.Success -> result.value
                    else -> null
                }
            }
        }
        when (address) {
            null -> {
                if (!silent) {
                    val location = LatLngMapper.toLatLng(currentLocation)
                    // The location is sent as "latitude|longitude", for example 1.5 and 2.25
                    // become "1.5|2.25". If no coordinates can be derived, null is sent.
                    val origin =
                        if (location == null) null else "${location.latitude}|${location.longitude}"
                    analytics.trackModalDetails("unresolved_address", origin)
                    updateState {
                        it.copy(
                            searchHint = HintState(
                                title = stringProvider.getText(R.string.pde_errormessage),
                                text = stringProvider.getText(R.string.pde_errorsubtitle)
                            ),
                            locationItemState = LocationItemState.EMPTY
                        )
                    }
                }
                cancelJob(loadingJob)
                return false
            }

            else -> {
                updateState {
                    it.copy(
                        locationItemState = LocationItemState(
                            title = address.streetAddress,
                            subtitle = stringProvider.getText(R.string.pde_currentaddress),
                            address = address
                        )
                    )
                }
            }
        }

        // Reaching this point means an address was resolved and the location item now holds it.
        cancelJob(loadingJob)
        return true
    }

    private fun showLoadingAfterDelay(delay: Long) = viewModelScope.launch(block = DelayedAction(delay))

    /**
     * MutableStateFlow.update retries the function if the state changes at the same time. The
     * function may therefore run more than once and should have no side effects.
     */
    private fun updateState(updateFunction: (AddressSearchViewState) -> AddressSearchViewState) {
        uiState.update { updateFunction(it) }
    }

    private fun cancelJob(job: Job?) {
        job?.cancel()
    }

    companion object {
        /**
         * These strings are saved-state keys. Changing a value means entries saved under the old
         * key are no longer found.
         */
        private const val KEY_PREV_SCREEN = "tracking_origin_for_meeting_point"
        private const val KEY_ADDRESS = "address"
        private const val KEY_ORIGIN_SCREEN = "KEY_ORIGIN_SCREEN"
    }
}
