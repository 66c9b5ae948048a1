/*
 * Loads the address to edit or refine from the saved navigation arguments, applies any order and
 * default overrides, publishes view state, and records a screen view. Separate action classes use
 * its public fields. They send Route events on a channel that the screen collects as a flow, and
 * they read the address, the origin and the hub slug set during init.
 */
package app.address6

import address3.Address
import address3.AddressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ScreenViewedTrackEvent
import app.format.StringResources
import app.hub.repository.HubClient
import app.location.AddressCartResolver
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Suppress("MaxLineLength", "TooManyFunctions", "LongParameterList")
class AddressViewModel(
    val repository: AddressRepository,
    val hubRepository: HubClient,
    val submitUseCase: AddressCartResolver,
    val resourceProvider: StringResources,
    val analytics: AddressTrackerHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val addressId = savedStateHandle.get<String>("KEY_ADDRESS_ID")
    val orderId = savedStateHandle.get<String>("KEY_ORDER_ID")

    @Suppress("DEPRECATION")
    val initialAddress = savedStateHandle.get<Address>("KEY_ADDRESS")
    val createAsDefault = savedStateHandle.get<Boolean>("KEY_CREATE_AS_DEFAULT")

    val uiState = MutableStateFlow(AddressViewState.EMPTY)

    /**
     * With default capacity this is a rendezvous channel, so each send suspends until the screen's
     * collector takes the route. receiveAsFlow hands each route to only one collector.
     */
    val events = Channel<Route>()
    val eventsFlow = events.receiveAsFlow()

    var address: Address = Address.EMPTY

    var resolvedSource: String? = null

    var pendingAction: AddressTypeOption? = null

    val eventOrigin = savedStateHandle.get<String>("KEY_EVENT_ORIGIN").orEmpty()
    /**
     * No addressId means a new address. For example, a form opened with only KEY_ADDRESS reports
     * "address_refinement".
     */
    val flowName: String
        get() = if (addressId == null) "address_refinement" else "edit_address"

    init {
        viewModelScope.launch {
            // The repository lookup comes first. A null addressId or a null lookup falls back to
            // the passed address, and if both are null the state stays EMPTY and nothing is
            // tracked.
            val addr =
                addressId?.let { repository.getAddress(addressId) }
                    ?: initialAddress
            if (addr != null) {
                address = addr
                if (orderId != null) {
                    address = addr.copy(orderId = orderId)
                }
                if (createAsDefault != null) {
                    address = address.copy(isDefault = createAsDefault)
                }
                updateState(AddressStateMapper(this@AddressViewModel, addr))
                // This is a child coroutine, so the screen view is tracked without waiting for the
                // hub update. resolvedSource stays null until the update finishes, so an early
                // submit reports no hub slug.
                viewModelScope.launch {
                    val locationUpdate = hubRepository.updateInfo(address)
                    resolvedSource = locationUpdate?.slug
                }
                analytics.tracker.track(
                    ScreenViewedTrackEvent(
                        componentContent =
                            "${addr.coordinate.latitude} | ${addr.coordinate.longitude}",
                        eventOrigin = eventOrigin,
                        screenName = flowName,
                    ),
                )
            }
        }
    }

    // Retries until the new state is swapped in atomically.
    fun updateState(fn: (AddressViewState) -> AddressViewState) {
        // fn may run several times when another writer changes the value between the read and
        // compareAndSet, so it must have no side effects.
        do {
            val currentState = uiState.value
            val newState = fn(currentState)
        } while (!uiState.compareAndSet(currentState, newState))
    }
}
