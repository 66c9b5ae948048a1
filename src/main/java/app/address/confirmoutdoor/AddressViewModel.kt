/*
 * Backs an address-confirmation screen. It reads an Address from saved state, builds the title,
 * comment and map-card states, and tracks a screen view. Comment edits update both the shown text
 * and the held address. Confirming resolves that address and emits either a deep-link route or an
 * error text as one-shot events, while a delayed loading flag covers slow resolves.
 */
package app.address.confirmoutdoor

import address3.Address
import app.R
import address.card.AddressCardState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.compose.content.ConsumableEvent
import app.feedback.ui.FeedbackViewModel
import app.format.StringResources
import app.location.AddressCartResolver
import app.product.api.Outcome
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AddressViewModel(private val resources: StringResources, private val addressRepository: AddressCartResolver, private val tracker: TrackerHolder, val savedStateHandle: SavedStateHandle) : ViewModel(), FeedbackViewModel {

    /**
     * Construction throws IllegalArgumentException when nothing is stored under this key; it is a
     * var because onCommentChanged swaps in edited copies.
     */
    private var address = savedStateHandle.get<Address>("KEY_ADDRESS") ?: throw IllegalArgumentException("Address can't be null")

    /**
     * A missing key yields null, which is passed into the route unchanged.
     */
    private val deepLinkKey by lazy { savedStateHandle.get<String>("KEY_DEFERRED_DEEP_LINK") }

    /**
     * Both streams wrap values in ConsumableEvent and are exposed read-only through uiState and
     * errors.
     */
    private val routeEvents = MutableLiveData<ConsumableEvent<Route>>()
    private val errorEvents = MutableLiveData<ConsumableEvent<String>>()

    /**
     * Exposed as description; becomes true only when a resolve outlasts 300 ms.
     */
    private val loading = mutableStateOf(false)
    override val title: MutableState<String>

    override val comment: MutableState<String>

    override val items: MutableState<AddressCardState>

    override val description
        get() = loading

    override val uiState
        get() = routeEvents

    override val errors: LiveData<ConsumableEvent<String>>
        get() = errorEvents

    init {
        title = mutableStateOf(resources.getText(R.string.forgotcode_title))
        comment = mutableStateOf(address.comment)
        // The pin icon depends on isOutdoors, and the position is a (latitude, longitude) pair.
        items = mutableStateOf(AddressCardState(resources.getText(R.string.forgotcode_header), if (address.isOutdoors) {
            R.drawable.ic_address_outdoor_pin
        } else {
            R.drawable.ic_address_pin
        }, position = Pair(address.coordinate.latitude, address.coordinate.longitude), isMarkEntranceVisible = true))

        tracker.tracker.track(ScreenViewedTrackEvent(screenName = Screen.Address2.AddressConfirmMeetingPoint.instance.route))
    }

    override fun onConfirmClick() {

        // A null or blank comment gives no label, so a comment of only spaces tracks as null.
        val trackLabel = if (address.comment.isNullOrBlank()) null else "has_delivery_note"

        tracker.tracker.track(ClickTrackEvent(componentName = "confirm_button", componentValue = trackLabel, screenName = Screen.Address2.AddressConfirmMeetingPoint.instance.route))

        viewModelScope.launch {

            // Only show the loading state if resolving takes longer than 300 ms.
            val job = viewModelScope.launch {

                delay(300)
                loading.value = true
            }

            // Resolves the current address, including any edited comment: Success routes to the
            // deep link and Failure posts the general error text.
            val resolvedAddress = addressRepository.resolveAddress(address, false)
            when (resolvedAddress) {

                is Outcome.Success -> routeEvents.value = ConsumableEvent(Route.DeferredDeepLink(deepLinkKey))

                is Outcome.Failure -> errorEvents.value = ConsumableEvent(this@AddressViewModel.resources.getText(R.string.error_general))
            }

            // Cancelling here means a resolve ending in 120 ms never shows loading, while one
            // taking 500 ms shows it from 300 ms until now.
            job.cancel()
            loading.value = false
        }
    }

    override fun onCommentChanged(comment: String) {

        this.comment.value = comment
        // Keeping the copy in step makes the next confirm resolve and label with the edited
        // comment.
        address = address.copy(comment = comment)
    }
}
