/*
 * Drives an address search screen: typed queries are debounced and sent to an address repository,
 * tapped results are resolved into addresses, and the device location can be offered as a shortcut
 * row. Screen state lives in Compose MutableState fields, while one-shot effects such as
 * navigation, error text and permission requests go out as ConsumableEvent values through
 * LiveData, and unresolvable lookups go out through a shared flow. Three job fields guard the
 * async paths: each new query cancels the running search, while taps on a place or on the location
 * row are ignored while their job is active. A spinner appears only if work outlasts a delay,
 * through blockUi paired with finishLoading.
 */
package com.melvotec.consumer.feature.address.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pickery.app.R
import app.compose.content.ConsumableEvent
import common.ViewEffect
import core.Result
import geo.Address
import address3.Coordinate as Coordinates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import location.GeoLookup
import location.LocationResolver
import location.PlaceRepository
import maps.geo.toLatLng
import metrics.Analytics
import places.AddressRepository
import places.AddressType
import places.Geocoder
import places.PlaceItem
import app.format.StringResources as ResourceProvider
import tracking.Screen
import ui.AddressSearchViewModel
import ui.AddressSearchViewModel.LocationPermission
import ui.SearchUiState
import java.util.concurrent.CancellationException

/**
 * Construction requires KEY_ORIGIN_SCREEN in the saved state, holding a Screen, or init throws.
 */
class AddressSearchViewModelImpl(
    private val addressRepository: AddressRepository,
    private val placeRepository: PlaceRepository,
    private val resourceProvider: ResourceProvider,
    private val analytics: Analytics,
    private val geocoder: Geocoder,
    private val locationResolver: LocationResolver,
    private val geoLookup: GeoLookup,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), AddressSearchViewModel {
    /**
     * Replaced on every onSearchQuery and cancelled by clearSearch, so only the newest query can
     * write results.
     */
    private var searchJob: Job? = null
    /**
     * While this job is active, further place taps are dropped.
     */
    private var placeJob: Job? = null
    override val navigationEvents: MutableLiveData<ConsumableEvent<ViewEffect>> = MutableLiveData()
    override val errorMessages: MutableLiveData<ConsumableEvent<String>> = MutableLiveData()
    override val permissionEvents: MutableLiveData<ConsumableEvent<LocationPermission>> = MutableLiveData()
    /**
     * While this job is active, further location taps are dropped.
     */
    private var locationJob: Job? = null
    override val isLoading: MutableState<Boolean> = mutableStateOf(false)
    override val placeItems: MutableState<List<PlaceItem>> = mutableStateOf(emptyList())
    override val emptyHint: MutableState<SearchUiState.EmptyHint> = mutableStateOf(SearchUiState.EmptyHint.Empty)
    override val locationState: MutableState<SearchUiState.LocationState> =
        mutableStateOf(SearchUiState.LocationState.Hidden)
    override val searchQueryState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    /**
     * With no replay or buffer, an emission made while nothing collects is lost, and emit suspends
     * until every active collector has received it.
     */
    override val unresolvableEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Computed once at construction. Only an exact true for KEY_ROUTE_TO_HOME routes home: null or
     * false gives Idle. The deep link may be null.
     */
    private val initialDestination: ViewEffect =
        if (savedStateHandle.get<Boolean>("KEY_ROUTE_TO_HOME") == true) {
            ViewEffect.HomeWithDeepLink(savedStateHandle.get<String>("KEY_DEFERRED_DEEP_LINK"))
        } else {
            ViewEffect.Idle
        }

    /**
     * LiveData.setValue must run on the main thread. The ConsumableEvent wrapper is what lets
     * observers handle each effect once.
     */
    private fun emitNavigation(effect: ViewEffect) {
        navigationEvents.setValue(ConsumableEvent(effect))
    }

    /**
     * Prompt only logs a deny event. NotAllowed shows the "locate me" row, which has no address,
     * so a tap on it asks for permission. Other values do nothing.
     */
    override fun onLocationPermissionResult(permission: LocationPermission) {
        if (permission == LocationPermission.Prompt) {
            analytics.logEvent("location_permission_prompt", "deny")
        } else if (permission == LocationPermission.NotAllowed) {
            analytics.trackAction("current_location_notallowed")
            locationState.value =
                SearchUiState.LocationState(
                    title = resourceProvider.getString(R.string.address_search_locate_me_title),
                    text = resourceProvider.getString(R.string.address_search_locate_me_text),
                    iconResourceId = R.drawable.ic_location_arrow,
                )
        }
    }

    override fun onLocationClick() {
        if (locationJob?.isActive == true) return
        // An address is present only after onLocationPermissionGranted resolved one. Otherwise the
        // tap turns into a permission request.
        val savedAddress: Address? = locationState.value.address
        if (savedAddress != null) {
            analytics.trackSelection(
                "current_location",
                "address",
                position = null,
            )
            locationJob = viewModelScope.launch {
                // The spinner shows only if the lookup takes longer than 300 ms.
                val loadingJob = blockUi(delay = 300L)
                // Both false and null from the lookup mark the address as needing further
                // navigation.
                val navigationRequired = geoLookup.lookup(savedAddress) != true

                emitNavigation(
                    ViewEffect.AddressSelected(
                        address = savedAddress,
                        screen = Screen.Presets.Other,
                        navigationRequired = navigationRequired,
                    ),
                )
                // Cancels the pending spinner job, so a lookup finishing within 300 ms never shows
                // one.
                finishLoading(loadingJob)
            }
        } else {
            analytics.trackSelection(
                "current_location",
                "location_permission",
                position = null,
            )
            permissionEvents.setValue(ConsumableEvent(LocationPermission.Prompt))
        }
    }

    /**
     * Prompt runs a visible lookup and NotAllowed runs a silent one. These launches have no job
     * guard, so repeated calls can overlap.
     */
    override fun onLocationPermissionChanged(permission: LocationPermission) {
        if (permission == LocationPermission.Prompt) {
            viewModelScope.launch { onLocationPermissionGranted(silent = false) }
        } else if (permission == LocationPermission.NotAllowed) {
            viewModelScope.launch { onLocationPermissionGranted(silent = true) }
        }
    }

    /**
     * Emits whatever was chosen at construction, which may be Idle.
     */
    override fun onHomeNavigationRequested() {
        navigationEvents.setValue(ConsumableEvent(initialDestination))
    }

    // A silent lookup neither blocks the UI nor reports an unresolvable location
    private suspend fun onLocationPermissionGranted(silent: Boolean): Boolean {
        // A silent run has no loading job, but finishLoading still resets isLoading to false.
        val loadingJob = if (silent) null else blockUi(delay = 1000L)
        // A timeout yields null, which is handled the same way as an unresolvable location.
        val result = withTimeoutOrNull(10_000L) {
            geocoder.requestCurrentLocation()
        }
        val address = if (result != null) {
            // Only Result.Success yields an address. Any other result counts as unresolved.
            when (val resolved = locationResolver.resolveLocation(result)) {
                is Result.Success -> resolved.value
                else -> null
            }
        } else {
            null
        }
        if (address == null) {
            // For example, a timeout passes null coordinates, so analytics records no lat/lng.
            showLocationUnresolvable(silent, result)
            finishLoading(loadingJob)
            return false
        }
        // This stored address is what a later onLocationClick navigates with.
        locationState.value =
            SearchUiState.LocationState(
                title = address.displayName,
                text = resourceProvider.getString(R.string.address_search_located_text),
                iconResourceId = R.drawable.ic_location_arrow,
                address = address,
            )
        finishLoading(loadingJob)
        return true
    }

    /**
     * Returns a job that raises isLoading after the delay. Callers must cancel it through
     * finishLoading. For example, with a 300 ms delay and a 200 ms call, the job is cancelled
     * before the flag is set, so no spinner appears.
     */
    private fun blockUi(delay: Long): Job =
        viewModelScope.launch {
            delay(delay)
            isLoading.value = true
        }

    /**
     * A silent call only hides the location row. Otherwise it also tracks the coordinates, shows
     * an error hint and emits the unresolvable event.
     */
    private fun showLocationUnresolvable(silent: Boolean, coordinates: Coordinates?) {
        if (!silent) {
            val latLng = coordinates?.toLatLng()
            analytics.trackValue(
                "unresolved_address",
                latLng?.let { analytics.formatLatLng(value = it) },
            )
            emptyHint.value =
                SearchUiState.EmptyHint(
                    title = resourceProvider.getString(R.string.address_search_list_hint_title_location_error),
                    text = resourceProvider.getString(R.string.address_search_list_hint_text_location_error),
                )
            // The emit runs in its own coroutine because this function does not suspend.
            viewModelScope.launch {
                unresolvableEvents.emit(Unit)
            }
        }
        locationState.value = SearchUiState.LocationState.Hidden
    }

    /**
     * Accepts a null job. isLoading is shared by every path, so any call clears it no matter which
     * job raised it.
     */
    private fun finishLoading(job: Job?) {
        job?.cancel()
        isLoading.value = false
    }

    override fun onPlaceItemClick(placeItem: PlaceItem, position: Int) {
        if (placeJob?.isActive == true) return

        // Position arrives zero-based and is tracked one-based: tapping the first item sends 1.
        analytics.trackSelection(
            "address_search_result",
            "address",
            position + 1,
        )

        placeJob = viewModelScope.launch {
            val loadingJob = blockUi(delay = 300L)

            when (val result = placeRepository.resolve(placeItem)) {
                is PlaceRepository.PlaceResult.Resolved -> {
                    emitNavigation(
                        ViewEffect.AddressSelected(
                            address = result.address,
                            screen = Screen.Presets.Generic,
                            navigationRequired = false,
                        ),
                    )
                    finishLoading(loadingJob)
                }
                is PlaceRepository.PlaceResult.ResolvedApproximate -> {
                    emitNavigation(
                        ViewEffect.AddressSelected(
                            address = result.address,
                            screen = Screen.Presets.Generic,
                            navigationRequired = true,
                        ),
                    )
                    finishLoading(loadingJob)
                }
                is PlaceRepository.PlaceResult.Partial -> {
                    analytics.trackValue("notfull_known_findable_address", result.formattedPrefix)
                    // The known prefix gets a trailing space and the cursor goes to its end, ready
                    // for a house number. A 10-character prefix gives 11 characters of text with
                    // the selection at 11.
                    val prefix = "${result.formattedPrefix} "
                    searchQueryState.value =
                        TextFieldValue(text = prefix, selection = TextRange(prefix.length, prefix.length))
                    // This suspends inside placeJob until collectors receive it, so the list and
                    // hint below update only after that.
                    unresolvableEvents.emit(Unit)
                    placeItems.value = emptyList()
                    emptyHint.value =
                        SearchUiState.EmptyHint(
                            title = "",
                            text = resourceProvider.getString(R.string.address_search_list_hint_text_house_number),
                        )
                    finishLoading(loadingJob)
                }
                is PlaceRepository.PlaceResult.Error -> {
                    // Analytics gets the raw error message, but the user sees only the generic
                    // error string.
                    analytics.trackErrorToast(
                        screenName = analytics.screen.name,
                        viewId = "generic_error_toast",
                        message = result.message,
                    )
                    errorMessages.setValue(ConsumableEvent(resourceProvider.getString(R.string.generic_error)))
                    finishLoading(loadingJob)
                }
            }
        }
    }

    override fun onSearchQuery(query: String) {
        // The cancel plus the delay below act as a debounce. If "ab" is followed by "abc" within
        // 300 ms, only "abc" reaches the repository.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce
            delay(300)

            // A second delay: the spinner shows only if the search runs longer than 1000 ms after
            // the debounce.
            val loadingJob = blockUi(delay = 1000L)
            try {
                val result = addressRepository.search(query, AddressType.ADDRESS, AddressType.ESTABLISHMENT)
                when (result) {
                    is Result.Success -> {
                        // When there are results, emptyHint is left as it was.
                        if (result.value.places.isEmpty()) {
                            emptyHint.value =
                                if (query.isNotEmpty()) {
                                    analytics.trackValue(
                                        "full_unknown_notfindable_address",
                                        query,
                                    )
                                    // The title template has its placeholder text replaced by the
                                    // raw query.
                                    SearchUiState.EmptyHint(
                                        title = resourceProvider
                                            .getString(R.string.address_search_list_hint_title_no_results)
                                            .replace(
                                                oldValue = resourceProvider.getString(R.string.address_search_query_placeholder),
                                                newValue = query,
                                            ),
                                        text = resourceProvider.getString(R.string.address_search_list_hint_text_no_results),
                                    )
                                } else {
                                    // An empty query with no results shows no hint and logs
                                    // nothing.
                                    SearchUiState.EmptyHint.Empty
                                }
                        }
                        placeItems.value = result.value.places
                    }
                    is Result.Failure -> {
                        emptyHint.value =
                            SearchUiState.EmptyHint(
                                title = "",
                                text = resourceProvider.getString(R.string.generic_error),
                            )
                        placeItems.value = emptyList()
                    }
                }
                finishLoading(loadingJob)
            } catch (_: CancellationException) {
                loadingJob.cancel()
            }
        }
    }

    /**
     * Cancelling the search makes its catch block drop the pending spinner job. isLoading itself
     * is not touched here.
     */
    override fun clearSearch() {
        searchJob?.cancel()
        searchQueryState.value = TextFieldValue()
        placeItems.value = emptyList()
        emptyHint.value = SearchUiState.EmptyHint.Empty
    }

    /**
     * Only the Prompt value is logged. Other values are ignored.
     */
    override fun onLocationPermissionPrompt(permission: LocationPermission) {
        if (permission == LocationPermission.Prompt) {
            analytics.logEvent("location_permission_prompt")
        }
    }

    /**
     * Runs after all the property initializers above, so permissionEvents already exists.
     * requireNotNull throws if the origin is missing, and the cast throws if the value is not a
     * Screen.
     */
    init {
        val originScreen =
            requireNotNull(savedStateHandle.get<Any>("KEY_ORIGIN_SCREEN")) { "Origin screen can't be null" } as Screen
        analytics.screen = Screen.Presets.Generic
        analytics.origin = originScreen
        // Posts NotAllowed as soon as the view model is created. It reaches the first LiveData
        // observer once one attaches.
        permissionEvents.setValue(ConsumableEvent(LocationPermission.NotAllowed))
    }
}
