/*
 * Backs an address search screen: it takes user intents through onEvent, runs debounced place
 * searches, resolves the device location into an address, validates a picked place, and sends
 * routes, messages and permission requests out through channels and LiveData. Screen state lives
 * in one MutableStateFlow that is changed only through updateState. Three job fields keep
 * searches, place validations and current-location picks from overlapping. Saved state supplies
 * the origin screen, the completion route and an optional prefilled query, and it receives the
 * chosen address. Before navigation, navigateTo may sync the cart and show a warning instead.
 */
package com.melvotec.consumer.feature.address.search.presentation

import addresssearch.ui.AddressSearchViewState
import addresssearch.ui.CartWarningData
import addresssearch.ui.HintState
import addresssearch.ui.LocationItemState
import addresssearch.ui.OutdoorDeliveryItemState
import app.location.SearchPlaceItem
import app.location.SearchPlaceType
import timber.log.Timber
import app.places.ResolvedAddressResult
import app.steplog.Destination
import app.ui2.MdqState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException
import app.analytics.RouteResolver
import app.analytics.Screen
import app.crash.logException
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.SyncSource
import app.compose.content.ConsumableEvent
import app.flags.Toggle
import app.format.StringResources
import app.geo.LatLngMapper
import app.location.LocationUpdateRequester
import app.location.PlacesSearchRepository
import app.location3.LocationPermissionTracker
import app.permissions.PermissionChecker
import app.places.AddressResolver
import app.places.PlaceLocationResolver
import app.places.ReverseGeocoder
import app.product.api.Outcome
import app.steplog.Navigator
import address3.Address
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

/**
 * The permission-tracking dependency also receives the screen and previous screen in init, and
 * every tracking call below reads them back.
 */
internal class AddressSearchViewModel(
    private val cartRepository: SyncSource,
    private val addressLookup: AddressResolver,
    private val stringProvider: StringResources,
    private val addressGeocoder: ReverseGeocoder,
    private val locationUpdateRequester: LocationUpdateRequester,
    private val permissionChecker: PermissionChecker,
    private val savedState: SavedStateHandle,
    private val placesSearchRepository: PlacesSearchRepository,
    private val analytics: LocationPermissionTracker,
    private val usabilityLogger: Navigator,
    private val geocodingService: PlaceLocationResolver
) : ViewModel() {
    /**
     * Read during construction. A missing KEY_ORIGIN_SCREEN throws, and so does a value that
     * RouteResolver.findScreen maps to null. It must be declared before isFromMeetingPoint, which
     * reads it while being initialised.
     */
    private val originScreen = savedState.get<String>(KEY_ORIGIN_SCREEN)?.let(RouteResolver::findScreen)
        ?: throw IllegalArgumentException("Origin screen can't be null")
    /**
     * True only when the origin is one of these two screens. navigateTo then skips the cart sync.
     */
    private val isFromMeetingPoint =
        originScreen == Screen.Address2.SelmeZo.instance || originScreen == Screen.LorsaVex.instance

    /** The route must be in saved state under KEY_ON_COMPLETE_ROUTE; if missing this throws. */
    private val routeConfig by lazy {
        // Because the lookup is lazy, a missing route throws only when it is first used, in
        // navigateTo's SelmeZo branch or in OnAddressRefined.
        savedState.get<Route.NavigationRequest.Origin>(KEY_ON_COMPLETE_ROUTE)
            ?: throw IllegalArgumentException("OnCompleteRoute can't be null")
    }
    /**
     * Null when no prefilled query was passed. In that case init starts no search.
     */
    private val initialQuery by lazy { savedState.get<String>(KEY_PREFILLED_ADDRESS) }

    private val uiState = MutableStateFlow(AddressSearchViewState.initial)
    val state = uiState.asStateFlow()
    /**
     * Carries navigation routes out as events. It is a rendezvous channel, so each send in
     * dispatchRoute suspends until a collector takes the route.
     */
    private val searchQueryChannel = Channel<Route>()
    val events = searchQueryChannel.receiveAsFlow()

    /**
     * Carries one-off message texts, such as the generic error sent when a place id cannot be
     * resolved.
     */
    private val locationChannel = Channel<String>()
    val effects = locationChannel.receiveAsFlow()
    /**
     * Carries Toggle values that name which location request the UI should handle. init sends
     * Enabled, a location click without an address sends Disabled, and an outdoor delivery click
     * sends Pending.
     */
    private val resultChannel = Channel<Toggle>()
    val resultFlow = resultChannel.receiveAsFlow()

    val locationInfoEvents = MutableLiveData<ConsumableEvent<Toggle>>()
    val permissionResultEvents = MutableLiveData<ConsumableEvent<Toggle>>()

    /**
     * Each job reference lets a new request cancel, or be refused by, the one already running.
     */
    private var queryJob: Job? = null
    private var addressResultJob: Job? = null
    private var locationJob: Job? = null

    // INTERFACE

    fun onEvent(event: AddressSearchIntent) {
        when (event) {
            // The isActive guard drops repeated taps while a location pick is still running. A
            // null job also passes the guard.
            AddressSearchIntent.OnLocationClick -> {
                if (locationJob?.isActive != true) {
                    val address = uiState.value.locationItemState.address
                    // The address is only set after resolveCurrentLocation succeeded. Without it,
                    // the UI is asked through resultFlow for the current-location permission flow.
                    if (address != null) {
                        savedState[KEY_ADDRESS] = address
                        analytics.trackPermissionResult("current_location", "address", null)
                        locationJob = viewModelScope.launch { loadCurrentLocation(address) }
                    } else {
                            analytics.trackPermissionResult("current_location", "location_permission", null)
                            // Launched so that onEvent returns at once while the rendezvous send
                            // waits for a collector.
                            viewModelScope.launch { resultChannel.send(Toggle.Disabled) }
                        }
                }
            }

            AddressSearchIntent.OnOutdoorDeliveryClick -> {
                // The same fine-location check decides both the stored tracking origin and the
                // tracked reason. Granted stores the AddressSearch route; otherwise it stores the
                // permission prompt marker.
                savedState[KEY_PREV_SCREEN] =
                    when {
                        permissionChecker.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION) -> Screen.Address2.AddressSearch.instance.route
                        else -> "location_permission_prompt"
                    }
                when {
                    permissionChecker.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        analytics.trackPermissionResult("select_meeting_point", "address", null)
                    }

                    else -> {
                        analytics.trackPermissionResult("select_meeting_point", "location_permission", null)
                    }
                }
                viewModelScope.launch { resultChannel.send(Toggle.Pending) }
            }

            is AddressSearchIntent.OnPlaceItemClick -> {
                // At most one place validation runs at a time. Taps during a running validation
                // are ignored, not queued.
                if (addressResultJob?.isActive != true) {
                    // The tracked position is one-based: for example, the first row (index 0) is
                    // reported as 1.
                    analytics.trackPermissionResult("address_search_result", "address", event.index + 1)
                    addressResultJob = viewModelScope.launch { placeSelected(event.placeItem) }
                }
            }

            AddressSearchIntent.OnClearAddressSearchQuery -> {
                // Cancelling first stops a pending or running search from refilling the list after
                // it is cleared.
                queryJob?.cancel()
                updateState { it.copy(searchPlaceItems = persistentListOf(), searchHint = HintState.EMPTY, searchTextValue = "") }
            }

            is AddressSearchIntent.OnAddressSearchQuery -> {
                // Cancelling the previous job makes typing debounce. The replacement job waits 300
                // ms in searchPlaces before searching, so only the last text typed within that
                // window is sent.
                queryJob?.cancel()
                queryJob = viewModelScope.launch { searchPlaces(event.text) }
            }

            is AddressSearchIntent.OnDenyPermission -> {
                when (event.request) {
                    Toggle.Disabled -> {
                        analytics.trackPromptAction("deny", "current_location")
                    }

                    // Replaces the location row with an alarm text and a null address. The next
                    // location click therefore takes the permission branch again.
                    Toggle.Enabled -> {
                        analytics.tracker.track(
                            ScreenViewedTrackEvent(
                                componentName = "current_location_notallowed",
                                eventOrigin = analytics.previousScreen?.route,
                                screenName = analytics.screen.route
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
                        // A silent resolve shows no loading and no error hint. Only a successful
                        // address updates the location row.
                        viewModelScope.launch {
                            analytics.trackPromptAction("allow", "current_location")
                            resolveCurrentLocation(silent = true)
                        }
                    }

                    Toggle.Enabled -> {
                        viewModelScope.launch {
                            // The non-silent result picks the tracked component: allowed when an
                            // address was resolved, not_available otherwise.
                            val isLocationEnabled = resolveCurrentLocation(silent = false)
                            analytics.tracker.track(
                                ScreenViewedTrackEvent(
                                    componentName = if (isLocationEnabled) "current_location_allowed" else "current_location_not_available",
                                    eventOrigin = analytics.previousScreen?.route,
                                    screenName = analytics.screen.route
                                )
                            )
                        }
                    }

                    Toggle.Pending -> {
                        analytics.trackPromptAction("allow", "select_meeting_point")
                        viewModelScope.launch {
                            // withTimeout waits at most 10 s for a single location. A null
                            // coordinate sends no route.
                            val coordinate = withTimeout(10000L) { locationUpdateRequester.requestSingleLocation() }
                            if (coordinate != null) {
                                dispatchRoute(Route.MeetingPoint(coordinate, null))
                            }
                        }
                    }
                }
            }

            is AddressSearchIntent.OnPermanentlyDenyPermission -> {
                // Passes the request kind to observers of permissionResultEvents, wrapped in a
                // ConsumableEvent.
                permissionResultEvents.value = ConsumableEvent(event.request)
            }

            is AddressSearchIntent.OnShowPermissionRationale -> {
                // Maps the request kind to the tracked modal variant. Enabled has no variant and
                // is tracked with an empty string.
                val type = when (event.request) {
                    Toggle.Disabled -> "current_location"
                    Toggle.Enabled -> ""
                    Toggle.Pending -> "select_meeting_point"
                }
                analytics.tracker.track(
                    SectionViewedTrackEvent(
                        componentName = "location_permission_information_modal",
                        componentVariant = type,
                        eventOrigin = analytics.screen.route,
                        screenName = analytics.screen.route
                    )
                )
                locationInfoEvents.value = ConsumableEvent(event.request)
            }

            AddressSearchIntent.OnAcceptPermissionRationale -> {
                analytics.trackModalButton(true)
            }

            AddressSearchIntent.OnDenyPermissionRationale -> {
                analytics.trackModalButton(false)
            }

            AddressSearchIntent.OnAppSettingsClicked -> {
                viewModelScope.launch { dispatchRoute(Route.AppSettings()) }
            }
            AddressSearchIntent.OnAddressRefined -> {
                viewModelScope.launch {
                    // Reading routeConfig here forces the lazy lookup. BACK pops the screen,
                    // NAVBAR follows the deferred deep link stored in saved state (which may be
                    // absent), and any other value is only logged.
                    when (routeConfig) {
                        Route.NavigationRequest.Origin.BACK -> dispatchRoute(Route.Back)
                        Route.NavigationRequest.Origin.NAVBAR -> dispatchRoute(Route.DeepLink(savedState.get<String>("KEY_DEFERRED_DEEP_LINK")))
                        else -> logException(IllegalStateException("Unexpected $routeConfig received"))
                    }
                }
            }

            AddressSearchIntent.OnBackPressed -> viewModelScope.launch { dispatchRoute(Route.Back) }
            is AddressSearchIntent.CartWarningConfirmed -> viewModelScope.launch {
                // Resumes with the data kept in the warning dialog. isRetry = true stops
                // navigateTo from syncing the cart again.
                navigateTo(
                    address = event.cartWarningData.address,
                    isOutOfDeliveryArea = event.cartWarningData.isOutOfDeliveryArea,
                    searchText = event.cartWarningData.eventOrigin,
                    isRetry = true
                )
            }

            is AddressSearchIntent.OnRequestPermission -> {
                // Records that a prompt was shown for the current-location and meeting-point
                // kinds; Enabled is not tracked.
                when (event.request) {
                    Toggle.Disabled -> { analytics.trackPromptShown("current_location") }
                    Toggle.Enabled -> { Unit }
                    Toggle.Pending ->  { analytics.trackPromptShown("select_meeting_point") }
                }
            }
        }
    }

    /**
     * Destination precedence: out of delivery area goes to the location route first; every other
     * address goes on to the confirmation of its pin.
     */
    private suspend fun navigateTo(
        address: Address,
        isOutOfDeliveryArea: Boolean,
        searchText: String,
        isRetry: Boolean
    ) {
        // Computed before the sync so that both the warning path and the navigation path use the
        // same decision. Only the else branch reads routeConfig.
        val destination = when {
            isOutOfDeliveryArea -> Route.AddressLocation(
                address = address,
                trackingOrigin = Screen.Address2.AddressLocation.instance
            )

            else -> Route.SelmeZo(
                address = address,
                navigationConfig = routeConfig
            )
        }
        // The cart is synced only on the first attempt outside the meeting-point flow. If the sync
        // fails, the cart warning is shown instead of navigating. Confirming that warning calls
        // back in with isRetry = true, so the sync is not repeated.
        if (!isRetry && !isOutOfDeliveryArea && !isFromMeetingPoint) {
            // Suspends until the sync reports. A false result keeps the user on this screen with
            // the warning.
            val cartUpdated = cartRepository.syncAll()
            if (!cartUpdated) {
                // A cancellable invalid-address alert; confirming it goes on with the address.
                updateState {
                    // The dialog stores address, area flag and search text in CartWarningData.
                    // CartWarningConfirmed later reads them back, with the text as eventOrigin.
                    it.copy(
                        alertDialogState = MdqState(
                            data = CartWarningData(address, isOutOfDeliveryArea, searchText),
                            title = stringProvider.getText(R.string.invalid_address_error),
                            message = stringProvider.getText(R.string.invalid_address_error_subtitle),
                            primaryButtonText = stringProvider.getText(R.string.dialog_ok),
                            isVisible = true
                        )
                    )
                }
                return
            }
        }
        // Reached on a retry, for out-of-area addresses, from the meeting-point flow, or after a
        // successful sync.
        dispatchRoute(destination)
    }

    private suspend fun dispatchRoute(destination: Route) {
        // Suspends the caller until the route is received, so callers that cancel a loading job
        // afterwards do so only once the route is taken.
        searchQueryChannel.send(destination)
    }

    // INITIALIZE AND TRACKING
    init {
        // Set before any tracking call so that the tracked events carry this screen and its
        // origin.
        analytics.screen = Screen.Address2.AddressSearch.instance
        analytics.previousScreen = originScreen
        viewModelScope.launch {
            // The rendezvous send suspends until a collector takes Enabled. The outdoor delivery
            // item is therefore shown only after that.
            resultChannel.send(Toggle.Enabled)
            updateState { it.copy(outdoorDeliveryItemState = OutdoorDeliveryItemState(true)) }
        }
        // Starts the same debounced search that typing would, for a query passed in saved state.
        // queryJob is still null here, so the cancel does nothing.
        initialQuery?.let { query ->
            queryJob?.cancel()
            queryJob = viewModelScope.launch { searchPlaces(query) }
        }
    }

    // INTERNAL
    private suspend fun resolveCurrentLocation(silent: Boolean): Boolean {
        // Silent runs start no loading timer, so there is nothing to cancel on their return paths.
        val loadingJob = when {
            silent -> null
            else -> showLoadingAfterDelay(1000)
        }
        // Returns null when no location arrives within 10 s. The timeout does not throw.
        val currentLocation = withTimeoutOrNull(10_000L) { locationUpdateRequester.requestSingleLocation() }
        // The address is null when there is no location, and also for any non-Success geocoding
        // outcome.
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
                // Every return path cancels the loading job; otherwise the timer coroutine would
                // keep running on its own in viewModelScope.
                cancelJob(loadingJob)
                return false
            }

            else -> {
                // Reverse geocoding runs on the IO dispatcher, and the result is then handled back
                // in the calling context.
                when (val result = withContext(Dispatchers.IO) { addressGeocoder.reverseGeocode(currentLocation) }) {
                    is Outcome.Success -> result.value
                    else -> null
                }
            }
        }
        when (address) {
            null -> {
                if (!silent) {
                    // The tracked origin joins latitude and longitude with a pipe, for example
                    // "52.52|13.4".
                    val location = LatLngMapper.toLatLng(currentLocation)
                    val origin = "${location.latitude}|${location.longitude}"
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
                // Runs for silent and non-silent calls alike. It stores the address that
                // OnLocationClick later needs.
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

        cancelJob(loadingJob)
        // True only when a location arrived and reverse geocoding returned an address.
        return true
    }

    /** Suspends without blocking the thread; cancellation ends the wait. */
    private fun showLoadingAfterDelay(delayMs: Long) = viewModelScope.launch { delay(delayMs) }

    /**
     * MutableStateFlow.update retries the function when another update races it, so the function
     * may run more than once and should only build the new state.
     */
    private fun updateState(updateFunction: (AddressSearchViewState) -> AddressSearchViewState) {
        uiState.update { updateFunction(it) }
    }

    private fun cancelJob(job: Job?) {
        job?.cancel()
    }

    /** Resolves the current location's address against the delivery areas and goes on with it. */
    private suspend fun loadCurrentLocation(address: Address) {
        // Started before the delivery check, and cancelled only after navigateTo returns, which
        // includes the wait for a route to be taken.
        val delayJob = showLoadingAfterDelay(300L)
        // The lookup answers whether the hub delivers there; anything but true is out of the area.
        val isOutOfDeliveryArea = addressLookup.resolve(address.coordinate) != true
        // "current_location" becomes the event origin kept in the cart warning if the sync fails.
        navigateTo(address, isOutOfDeliveryArea, "current_location", isRetry = false)
        cancelJob(delayJob)
    }

    private suspend fun searchPlaces(searchText: String) {
        // The text field is updated at once, even if this job is cancelled during the following
        // delay.
        updateState { it.copy(searchTextValue = searchText) }

        // The debounce window. A newer query or a clear cancels this job here, before any loading
        // job exists.
        delay(300)

        // The loading job is launched in viewModelScope, not inside this job, so cancelling
        // queryJob does not stop it. Both the normal path and the catch cancel it explicitly.
        val job = showLoadingAfterDelay(1_000)

        try {
            // Opens the AddressSearch step before the request. It is closed with navigate on
            // success and navigateReplacing on failure.
            usabilityLogger.open(Destination.AddressSearch)

            val result = placesSearchRepository.searchPlaces(
                searchText,
                arrayOf(SearchPlaceType.ADDRESS, SearchPlaceType.ESTABLISHMENT),
            )

            when (result) {
                is Outcome.Success -> {
                    usabilityLogger.navigate(Destination.AddressSearch)
                    // A hint appears only for a non-empty query with no results. The search_input
                    // placeholder inside the hint title is replaced by the query: a placeholder of
                    // "%s" and the query "Main" give a title containing "Main".
                    val hint = if (searchText.isNotEmpty() && result.value.items.isEmpty()) {
                        analytics.trackModalDetails("full_unknown_notfindable_address", searchText)
                        HintState(
                            title = stringProvider.getText(R.string.address_search_results_hint)
                                .replace(stringProvider.getText(R.string.search_input), searchText),
                            text = stringProvider.getText(R.string.address_search_no_results_hint),
                        )
                    } else {
                        // An empty query, or any query with results, clears the hint.
                        HintState.EMPTY
                    }
                    updateState {
                        it.copy(searchPlaceItems = result.value.items.toPersistentList(), searchHint = hint)
                    }
                }
                is Outcome.Failure -> {
                    // On failure the list is emptied and only the generic error text is shown,
                    // with an empty title.
                    usabilityLogger.navigateReplacing(Destination.AddressSearch, null)
                    updateState {
                        it.copy(
                            searchPlaceItems = persistentListOf(),
                            searchHint = HintState(title = "", text = stringProvider.getText(R.string.error_generic)),
                        )
                    }
                }
            }

            cancelJob(job)
        } catch (e: CancellationException) {
            Timber.w(e)
            job.cancel()
        }
    }

    private suspend fun placeSelected(place: SearchPlaceItem) {
        // A 300 ms loading timer is cancelled at the end of every branch.
        val job = showLoadingAfterDelay(300)

        usabilityLogger.open(Destination.AddressValidation)

        // The resolver receives the current search text along with the picked place.
        when (val result = geocodingService.resolve(place, uiState.value.searchTextValue)) {
            is ResolvedAddressResult.ValidAddress -> {
                // Records whether the address had to be geocoded.
                usabilityLogger.navigate(Destination.AddressValidation, params = mapOf("isGeocoded" to result.isGeocoded))
                // The chosen address is stored under the same key used by a current-location pick.
                savedState[KEY_ADDRESS] = result.address
                // The address is passed as inside the delivery area, so navigateTo may sync the
                // cart and can show the warning.
                navigateTo(
                    address = result.address,
                    isOutOfDeliveryArea = false,
                    searchText = "address_search",
                    isRetry = false,
                )
            }
            is ResolvedAddressResult.PlaceIdError -> {
                usabilityLogger.navigateReplacing(Destination.AddressValidation, "place id= ${result.placeId}")
                analytics.trackModalDetails("generic_error_toast", result.placeId)
                // Launched so that placeSelected does not wait for the effects collector before
                // cancelling its loading timer.
                viewModelScope.launch { locationChannel.send(stringProvider.getText(R.string.error_generic)) }
            }
            is ResolvedAddressResult.StreetNumberMissing -> {
                analytics.trackModalDetails("notfull_known_findable_address", result.streetName)
                // The results are cleared and the search text is prefilled with the street name
                // plus a trailing space, for example "Main Street ", so the user can type the
                // number next. This update starts no search itself.
                updateState {
                    it.copy(
                        searchPlaceItems = persistentListOf(),
                        searchHint = HintState(
                            title = "",
                            text = stringProvider.getText(R.string.address_search_add_street_number_hint),
                        ),
                        searchTextValue = "${result.streetName} ",
                    )
                }
            }
            is ResolvedAddressResult.OutOfDeliveryArea -> {
                usabilityLogger.navigate(Destination.AddressValidation)
                savedState[KEY_ADDRESS] = result.address
                // Goes straight to the location route without navigateTo, so no cart sync runs.
                // The tracking origin is AddressSearch, not the AddressLocation origin used in
                // navigateTo.
                dispatchRoute(Route.AddressLocation(address = result.address, trackingOrigin = Screen.Address2.AddressSearch.instance))
            }
        }

        cancelJob(job)
    }

    /**
     * Saved-state keys. Their values must match the keys under which the arguments are stored.
     */
    companion object {
        private const val KEY_PREV_SCREEN = "tracking_origin_for_meeting_point"
        /**
         * Written on a current-location pick and on each resolved place, both for valid and for
         * out-of-area addresses.
         */
        private const val KEY_ADDRESS = "address"
        private const val KEY_ORIGIN_SCREEN = "KEY_ORIGIN_SCREEN"
        private const val KEY_ON_COMPLETE_ROUTE = "KEY_ON_COMPLETE_ROUTE"
        private const val KEY_PREFILLED_ADDRESS = "KEY_PREFILLED_ADDRESS"
    }
}
