package com.melvotec.consumer.feature.address.selectoutdoor

import address3.AddressRepository
import address3.AddressTag
import android.Manifest
import address3.PlaceType
import app.geo.LatLngMapper
import app.location.LocationFetcher
import app.location3.LocationPermissionTracker
import app.places.AddressResolver
import app.places.ReverseGeocoder
import app.product.api.Outcome
import app.sections.mapping.toSections
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import location.LocationRepository
import app.analytics.Screen
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.ClickTrackEvent
import ci.TrackerHolder
import ci.SelectOutdoorViewState
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.R
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch

/**
 * ViewModel managing outdoor location selection map search and confirmation.
 * @param locationRepository Repository for handling device location.
 * @param reverseGeocoder The Places reverse geocoder: the address at a point.
 * @param addressResolver Checks whether a coordinate lies in a delivery area.
 * @param addressRepository Repository of the selected address (the user's outdoor address when it is outdoors)
 * @param locationFetcher Fetches the delivery areas.
 * @param locationPermissionTracker Sends location permission analytics events.
 * @param analyticsTracker Holder of the tracker for screen and click events.
 * @param savedStateHandle Navigation arguments for the screen.
 */
@HiltViewModel
internal class SelectOutdoorViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val reverseGeocoder: ReverseGeocoder,
    private val addressResolver: AddressResolver,
    private val addressRepository: AddressRepository,
    private val locationFetcher: LocationFetcher,
    private val locationPermissionTracker: LocationPermissionTracker,
    private val analyticsTracker: TrackerHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read lazily, but init reads it on construction, so the coordinate argument is resolved as
     * soon as the ViewModel is created.
     */
    private val coordinate by lazy {
        savedStateHandle.getCoordinateArg(SelectOutdoorRoute.SELECTED_COORDINATE_KEY)
    }
    private val selectedAddress by lazy {
        requireNotNull(savedStateHandle.get<String>(SelectOutdoorRoute.SELECTED_ADDRESS_KEY))
    }
    /**
     * Read in init, so if the origin argument is missing, requireNotNull throws
     * IllegalArgumentException during construction.
     */
    private val originScreenName by lazy {
        requireNotNull(savedStateHandle.get<String>(SelectOutdoorRoute.ORIGIN_SCREEN_NAME))
    }

    val addressState = MutableStateFlow(SelectOutdoorViewState.INITIAL)

    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * route to exactly one collector.
     */
    private val navigationChannel = Channel<Route>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    private val effectChannel = Channel<ScreenEffect>()
    val effectFlow = effectChannel.receiveAsFlow()

    private val errorChannel = Channel<ScreenEffect.Error>()
    val errorFlow = errorChannel.receiveAsFlow()

    /**
     * Serialises read-modify-write updates in state(), because several coroutines (the two in
     * init, event handlers) update addressState concurrently.
     */
    private val mutex = Mutex()

    private var pinMoveJob: Job? = null

    /**
     * Initializes the view model, setting up tracking and loading delivery areas.
     */
    init {
        // Pipe-separated pair, e.g. 52.52 and 13.405 give "52.52|13.405".
        val componentContent = "${coordinate.latitude}|${coordinate.longitude}"
        analyticsTracker.tracker.track(
            ScreenViewedTrackEvent(
                screenName = Screen.Address2.AddressSelectMeetingPoint.instance.route,
                eventOrigin = originScreenName,
                componentContent = componentContent
            )
        )
        // Both loads run concurrently; each sets loading to true and then back to false when it
        // finishes.
        viewModelScope.launch {
            checkDeliveryArea()
        }
        viewModelScope.launch {
            loadDeliveryAreas()
        }
    }

    /**
     * Submits a navigation route to the navigation channel.
     *
     * @param route the destination route
     */
    fun navigate(route: Route) {
        viewModelScope.launch {
            navigationChannel.send(route)
        }
    }

    private suspend fun resolveCurrentLocation() {
        val location = locationRepository.getCurrentLocation()
        updateCoordinate(location, true)
    }

    /**
     * Updates the current coordinate state.
     */
    private suspend fun updateCoordinate(
        coordinate: com.google.android.gms.maps.model.LatLng,
        isCurrentLocationRequest: Boolean
    ) {
        // A null geocode result counts as outside the delivery area.
        val inDeliveryArea = addressResolver.resolve(LatLngMapper.toCoordinate(coordinate)) ?: false
        state {
            copy(
                isSelectButtonEnabled = inDeliveryArea,
                isInitial = false,
                latLng = coordinate,
                isCurrentLocationRequest = isCurrentLocationRequest
            ).withAreaIcon()
        }
    }

    /**
     * Asks the screen to check the location permission (its errorFlow).
     */
    private suspend fun checkLocationPermission() {
        errorChannel.send(ScreenEffect.Error(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Looks up the address at the selected coordinate and navigates on with it.
     */
    private suspend fun lookUpMeetingPoint(coordinate: com.google.android.gms.maps.model.LatLng) {
        // The point's address goes on to the confirm meeting point; arriving from AddressEdit
        // (case-insensitive match) sends ConfirmEffect instead, and a point with no address the
        // informational dialog (Dismissed).
        when (val result = reverseGeocoder.reverseGeocode(LatLngMapper.toCoordinate(coordinate))) {
            is Outcome.Success -> if (!originScreenName.equals(Screen.Address2.AddressEdit.instance.route, ignoreCase = true)) {
                // The picked point's address, as an outdoor address.
                val meetingPoint = result.value.copy(buildingType = PlaceType.OUTDOORS, tag = AddressTag.OUTDOOR)
                navigationChannel.send(Route.Info(SelectMeetingPointRoute.InfoParams.AddressSaved(meetingPoint)))
            } else {
                effectChannel.send(ScreenEffect.ConfirmEffect)
            }
            is Outcome.Failure -> effectChannel.send(ScreenEffect.Dismissed)
        }
    }

    /**
     * Loads the selected address and checks whether it, when outdoors, or else the given coordinate, lies in a delivery area.
     */
    private suspend fun checkDeliveryArea() {
        // If the outdoor address is absent or geocodes to null, the navigation coordinate is
        // geocoded instead. latLng is always the navigation coordinate either way.
        val address = addressRepository.loadAddresses()
        val geoCoordinateResult = address?.takeIf { it.isOutdoors }?.let { selectedOutdoorAddress ->
            addressResolver.resolve(selectedOutdoorAddress.coordinate)
        } ?: run {
            addressResolver.resolve(coordinate)
        }
        state {
            copy(
                isSelectButtonEnabled = geoCoordinateResult ?: false,
                isInitial = false,
                latLng = LatLng(coordinate.latitude, coordinate.longitude),
            ).withAreaIcon()
        }
    }

    /**
     * Loads the list of delivery areas.
     */
    private suspend fun loadDeliveryAreas() {
        when (val list = locationFetcher.fetchLocations()) {
            is Outcome.Success -> state {
                copy(
                    deliveryAreas = list.value.toSections(),
                )
            }
            is Outcome.Failure -> Unit
        }
    }

    /**
     * Handles user events from the UI.
     *
     * @param event the event emitted from the UI
     */
    fun onEvent(event: SelectOutdoorEvent) {
        when (event) {
            is SelectOutdoorEvent.PinMoved -> {
                pinMoveJob?.cancel()
                pinMoveJob = viewModelScope.launch {
                    updateCoordinate(coordinate = event.newLatLng, isCurrentLocationRequest = false)
                }
            }

            // This only raises the permission dialog; the device location is fetched later, on
            // ConfirmClicked.
            SelectOutdoorEvent.CurrentLocationClicked -> {
                analyticsTracker.tracker.track(
                    ClickTrackEvent(
                        componentName = "current_location_button",
                        screenName = Screen.Address2.AddressSelectMeetingPoint.instance.route
                    )
                )
                viewModelScope.launch {
                    checkLocationPermission()
                }
            }

            is SelectOutdoorEvent.SelectClicked -> {
                val geoCoordinate = LatLngMapper.toCoordinate(event.latLng)
                // Built from the GeoCoordinate conversion, in the same "lat|lng" form as the
                // screen-view event.
                val componentContent = "${geoCoordinate.latitude}|${geoCoordinate.longitude}"
                analyticsTracker.tracker.track(
                    ClickTrackEvent(
                        screenName = Screen.Address2.AddressSelectMeetingPoint.instance.route,
                        componentName = "select_button",
                        componentContent = componentContent
                    )
                )
                viewModelScope.launch { lookUpMeetingPoint(coordinate = event.latLng) }
            }

            SelectOutdoorEvent.ConfirmClicked -> viewModelScope.launch {
                resolveCurrentLocation()
            }

            SelectOutdoorEvent.IgnoredEvent -> Unit

            SelectOutdoorEvent.ManualEntryClicked -> navigate(Route.ManualEntry())
            SelectOutdoorEvent.SearchClicked -> navigate(Route.Search)
            // Back maps to ConfirmEffect and Close maps to BackEffect; the UI relies on this
            // mapping, not on the names.
            SelectOutdoorEvent.BackClicked -> viewModelScope.launch {
                effectChannel.send(ScreenEffect.ConfirmEffect)
            }

            SelectOutdoorEvent.CloseClicked -> viewModelScope.launch {
                effectChannel.send(ScreenEffect.BackEffect)
            }
        }
    }

    /** The locator's icon for the area answer: the tick inside a delivery area, the outside icon else. */
    private fun SelectOutdoorViewState.withAreaIcon() = copy(
        locatorInfoIconRes = if (isSelectButtonEnabled) R.drawable.ic_done_green else R.drawable.ic_location_outside_onboarding
    )

    /**
     * Runs the transform on the latest value while holding the mutex, so concurrent updates cannot
     * overwrite each other. The finally block releases the lock even if the transform throws.
     */
    private suspend fun state(uiState: SelectOutdoorViewState.() -> SelectOutdoorViewState) {
        mutex.lock()
        try {
            addressState.value = uiState(addressState.value)
        } finally {
            mutex.unlock()
        }
    }
}
