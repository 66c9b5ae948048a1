/*
 * Backs a screen where the user checks or adjusts a delivery address pin on a map before
 * confirming it. The address, the area flag and the origin screen are read from SavedStateHandle
 * at construction, and a missing value throws. On creation the model records analytics and looks
 * up nearby hubs; when the flag is false it also loads the service area centre. Pin moves go
 * through updateLatLng, which uses a remote config threshold to enable or disable confirmation.
 * The confirm, skip and waitlist actions run in viewModelScope and report results through one-shot
 * LiveData events and Compose state.
 */
package com.melvotec.consumer.feature.address.refinement

import addressdata.AddressLookup
import addressdata.AddressRepository
import addressdata.DistanceUseCase
import addressdata.ServiceAreaRepository
import addressmodel.Address
import addressui.AddressRefinementViewModel
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.pickery.app.R
import eventtracking.ScreenName
import hubdata.HubInfo
import hubdata.HubItem
import hubdata.RequestResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapping.toCoordinate
import maps.geo.toLatLng
import remoteconfig.ConfigKey
import remoteconfig.RemoteConfig
import app.format.StringResources as StringProvider
import tracking.Analytics
import app.compose.content.ConsumableEvent
import uievents.ViewEffect
import waitlist.WaitlistOptions
import pdt.info.EmailSubmitter
import pdt.info.GenericError
import pdt.info.InvalidEmailError
import kotlin.math.roundToInt

class AddressRefinementViewModelImpl(
    private val addressRepository: AddressRepository,
    private val addressLookup: AddressLookup,
    private val stringProvider: StringProvider,
    private val serviceAreaRepository: ServiceAreaRepository,
    private val distanceUseCase: DistanceUseCase,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics,
    private val waitlistOptions: WaitlistOptions,
    savedStateHandle: SavedStateHandle,
    private val waitlistRepository: EmailSubmitter,
) : ViewModel(), AddressRefinementViewModel {

    /**
     * Required navigation arguments: if the address, the area flag or (in init) the origin screen
     * is absent, construction fails with IllegalArgumentException.
     */
    private val address: Address = savedStateHandle.get<Address>(KEY_ADDRESS)
        ?: throw IllegalArgumentException("Address can't be null")
    private val isArea: Boolean = savedStateHandle.get<Boolean>(KEY_AREA)
        ?: throw IllegalArgumentException("Area can't be null")
    /**
     * Last reported pin distance, in whole meters; a location_pin event is sent only when the
     * rounded distance changes. It starts at 0, so a first move that rounds to 0 is not tracked.
     */
    private var lastMoveDistance: Int = 0

    override val navigationEvents = MutableLiveData<ConsumableEvent<ViewEffect>>()
    override val messageEvents = MutableLiveData<ConsumableEvent<String>>()

    override val isLoading = mutableStateOf(false)
    override val pinTooltip = mutableStateOf("")
    /**
     * Chosen once at construction, so it never changes while the ViewModel lives.
     */
    override val title: State<String> = mutableStateOf(
        if (isArea) address.label
        else stringProvider.get(R.string.address_confirmation_title)
    )
    override val latLng = mutableStateOf(address.coordinate.toLatLng())
    override val hubList = mutableStateOf(listOf<HubItem>())
    override val isAreaVisible: State<Boolean> = mutableStateOf(isArea)
    override val isConfirmEnabled = mutableStateOf(true)
    override val labelText = mutableStateOf(WaitlistOptions.DEFAULT.label)
    override val addressLabel: State<String> = mutableStateOf(address.label)
    override val additionalInfo = mutableStateOf(address.additionalInfo ?: "")
    /**
     * Defaults to WaitlistOptions.DEFAULT until a successful lookup replaces it; toHubItem and
     * trackConfirm read it.
     */
    private var deliveryPdt: Int = WaitlistOptions.DEFAULT.deliveryPdt

    /**
     * Only a successful waitlist join writes this flow in this class, setting it to false.
     */
    private val mutableShowDialog = MutableStateFlow(false)
    override val showDialog: StateFlow<Boolean> = mutableShowDialog
    override val isWaitlistJoined = mutableStateOf(false)

    init {
        val originScreen = savedStateHandle.get<ScreenName>(KEY_ORIGIN_SCREEN)
            ?: throw IllegalArgumentException("Origin screen can't be null")
        analytics.screen = if (isArea) ScreenName.AreaSelected else ScreenName.SelmeZo.NoArea
        analytics.origin = originScreen
        analytics.trackLocation(latLng = latLng.value)
        // Two independent coroutines: the hub lookup always runs, and the service area load runs
        // only outside area mode.
        viewModelScope.launch { loadInitialData() }
        if (!isArea) viewModelScope.launch { loadServiceArea() }
    }

    /**
     * The spinner appears only if the lookup takes longer than the debounce delay, and both
     * branches cancel the job and clear loading.
     */
    private suspend fun loadInitialData() {
        val debounceJob = launchDebounced()
        addressLookup.lookup(address.coordinate)
            .onSuccess { result ->
                deliveryPdt = result.deliveryPdt
                hubList.value = result.hubs.map { it.toHubItem() }
                debounceJob.cancel()
                isLoading.value = false
            }
            .onFailure {
                debounceJob.cancel()
                isLoading.value = false
                messageEvents.value = ConsumableEvent(stringProvider.get(R.string.generic_error))
            }
    }

    private fun HubInfo.toHubItem() = HubItem(
        image = imageUrl,
        title = product,
        subtitle = hubName,
        subtitle2 = stringProvider.get(R.string.home_nearest_hub_collection_time_text, deliveryPdt)
    )

    /**
     * Loading turns on only after the delay ends; cancelling during the delay leaves it false.
     */
    private suspend fun runDebounced(delay: Long) {
        delay(delay)
        isLoading.value = true
    }

    /**
     * Returns the Job so callers can cancel it. Each caller must also reset isLoading. For
     * example, if a call finishes at 100 ms, cancelling then stops the spinner from appearing at
     * 300 ms.
     */
    fun launchDebounced(delay: Long = 300L) = viewModelScope.launch {
        runDebounced(delay)
    }

    fun emitMessage(message: String) {
        messageEvents.value = ConsumableEvent(message)
    }

    /**
     * A failure is ignored and the pin stays at the address coordinate. On success the pin moves
     * to the first destructured component, the centre.
     */
    private suspend fun loadServiceArea() {
        serviceAreaRepository
            .getServiceArea()
            .onSuccess { (center, _) ->
                latLng.value = center
                analytics.trackMapInteraction(analytics.screen, center.toString())
            }
    }

    /**
     * Ignored in area mode. The distance is measured from the address's original coordinate to the
     * new pin. Example: threshold 200 and distance 250.4 give a tracked value of 250, disable
     * confirm and show the tooltip.
     */
    override fun updateLatLng(latLng: LatLng) {
        if (isArea) return
        viewModelScope.launch {
            val distanceToServiceAreaMeters = distanceUseCase.calculate(
                address.coordinate,
                latLng.toCoordinate()
            )
            val maxDistance = remoteConfig.getInt(ConfigKey.AddressCoordinateEntranceThreshold)
            val currentDistance = distanceToServiceAreaMeters.roundToInt()
            if (lastMoveDistance != currentDistance) {
                analytics.trackEvent(
                    screenName = analytics.screen.name,
                    action = "location_pin",
                    value = currentDistance
                )
            }
            lastMoveDistance = currentDistance
            // Compares the unrounded distance with the threshold, so 200.3 exceeds a threshold of
            // 200 even though it is tracked as 200.
            if (distanceToServiceAreaMeters > maxDistance) {
                // Tracked only when the tooltip is not already shown.
                if (pinTooltip.value != stringProvider.get(R.string.address_confirmation_far_away_pin_tooltip)) {
                    analytics.trackDistanceExceeded("location_pin_exceeded_distance_text")
                }
                isConfirmEnabled.value = false
                // Setting the tooltip after the check above makes the exceeded event fire only on
                // the move that first crosses the threshold.
                pinTooltip.value =
                    stringProvider.get(R.string.address_confirmation_far_away_pin_tooltip)
            } else {
                isConfirmEnabled.value = true
                pinTooltip.value = ""
            }
            // The pin state is updated even when the move disables confirmation, so
            // onConfirmAddressClick would save this coordinate.
            this@AddressRefinementViewModelImpl.latLng.value = latLng
        }
    }

    override fun openWaitlistUrl() {
        analytics.trackWaitlist(analytics.screen, analytics.getLocationContent(address.coordinate.toLatLng()))
        navigationEvents.value = ConsumableEvent(ViewEffect.OpenUrl(stringProvider.get(R.string.url_waitlist)))
    }

    override fun openPrivacyUrl() {
        navigationEvents.value = ConsumableEvent(ViewEffect.OpenUrl(stringProvider.get(R.string.url_privacy)))
    }

    override fun onBrowseAsGuestClick() {
        navigateToHomeScreen()
    }

    override fun onSkipClick() {
        navigateToHomeScreen()
    }

    /**
     * Repeats the address lookup and navigates home only on success; the lookup data itself is
     * discarded. Any failure shows the generic error.
     */
    fun navigateToHomeScreen() {
        analytics.trackEvent(
            screenName = analytics.screen.name,
            action = "browse_as_guest_button",
            content = analytics.getLocationContent(address.coordinate.toLatLng())
        )
        viewModelScope.launch {
            val debounceJob = launchDebounced()
            val result = addressLookup.lookup(address.coordinate)
            if (result is RequestResult.Success) {
                navigationEvents.value = ConsumableEvent(ViewEffect.NavigateHome)
            } else {
                messageEvents.value = ConsumableEvent(stringProvider.get(R.string.generic_error))
            }
            debounceJob.cancel()
            isLoading.value = false
        }
    }

    /**
     * Saves a copy of the original address with the current pin coordinate and additional info.
     * saveNearestHub is passed as false. On success it tracks the pin's distance from the original
     * coordinate and navigates home.
     */
    override fun onConfirmAddressClick() {
        viewModelScope.launch {
            val debounceJob = launchDebounced()
            val pinLatLng = latLng.value
            val updatedAddress = address.copy(
                coordinate = pinLatLng.toCoordinate(),
                additionalInfo = additionalInfo.value
            )
            val result = addressRepository.save(address = updatedAddress, saveNearestHub = false)
            if (result is RequestResult.Success) {
                val movedPin = distanceUseCase.calculate(
                    deliveryAddress = address.coordinate,
                    deliveryCoordinate = pinLatLng.toCoordinate()
                ).roundToInt()
                analytics.trackConfirm(
                    hubSlug = result.data.slug,
                    latLng = pinLatLng,
                    movePinDistance = movedPin,
                    deliveryPdt = deliveryPdt
                )
                navigationEvents.value = ConsumableEvent(ViewEffect.NavigateHome)
            } else {
                messageEvents.value = ConsumableEvent(stringProvider.get(R.string.generic_error))
            }
            debounceJob.cancel()
            isLoading.value = false
        }
    }

    /**
     * Shows loading at once, without the debounce, and clears it before the result is handled.
     * Success hides the dialog and marks the waitlist as joined; the two error results only emit a
     * message.
     */
    override fun onJoinWaitlistClick(name: String) {
        viewModelScope.launch {
            isLoading.value = true
            waitlistRepository.submitEmail(
                name,
                address.city,
                address.email,
                address.phone,
                address.label
            ).also {
                isLoading.value = false
            }.let { result ->
                when (result) {
                    pdt.info.Success -> {
                        mutableShowDialog.value = false
                        isWaitlistJoined.value = true
                    }

                    InvalidEmailError -> {
                        emitMessage(stringProvider.get(R.string.ooda_error_email_invalid))
                    }

                    GenericError -> {
                        emitMessage(stringProvider.get(R.string.generic_error))
                    }
                }
            }
        }
    }

    /**
     * Argument keys that the SavedStateHandle must provide for construction to succeed.
     */
    companion object {

        const val KEY_ADDRESS = "KEY_ADDRESS"
        const val KEY_AREA = "KEY_AREA"
        const val KEY_ORIGIN_SCREEN = "KEY_ORIGIN_SCREEN"
    }
}
