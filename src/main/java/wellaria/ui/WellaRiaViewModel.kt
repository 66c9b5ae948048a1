/*
 * Loads vouchers when the view model is created and publishes the loading flag and the list
 * through uiState. If saved state holds a voucher code, the matching voucher is queued as a
 * one-shot selection event. Navigation destinations reach collectors through eventsFlow, and
 * onEvent passes view events to handleWellaRiaEvent.
 */
package wellaria.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.content.ConsumableEvent
import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.ui.callbacks2.VoucherUiModel
import app.voucher.usecase.GetVouchersUseCase
import com.melvotec.consumer.feature.wellaria.WellaRiaTrackerHolder
import com.melvotec.consumer.feature.wellaria.WellaRiaViewEvent
import com.melvotec.consumer.feature.wellaria.handleWellaRiaEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WellaRiaViewModel @Inject constructor(
    private val getVouchersUseCase: GetVouchersUseCase,
    internal val routeToDestinationMapper: RouteToDestinationMapper,
    internal val tracker: WellaRiaTrackerHolder,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts with a default WellaRiaViewState. The init block sets isLoading to true before
     * loading and back to false after success or failure.
     */
    internal val uiState = MutableStateFlow(WellaRiaViewState())

    /**
     * A rendezvous channel: send suspends until a collector receives, and receiveAsFlow lets
     * eventsFlow be collected again after a previous collector is cancelled.
     */
    internal val _events: Channel<RouteDestination> = Channel()
    internal val eventsFlow: Flow<RouteDestination> = _events.receiveAsFlow()

    /**
     * Read only after a successful load. A null value, when the key is absent, skips the automatic
     * selection.
     */
    private val title: String? by lazy { savedStateHandle[KEY_TITLE] }

    init {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            val voucherPaging = getVouchersUseCase.loadVouchers()
            if (voucherPaging.isSuccess) {
                val vouchers = voucherPaging.getOrThrow()
                // The list and isLoading change in one update, so no state shows the list while
                // still loading.
                uiState.update { it.copy(vouchers = vouchers.toImmutableList(), isLoading = false) }
                // The match uses the voucher code, not its id. With vouchers A1 and B2 and a saved
                // code of B2, B2 becomes the pending event. No match leaves the event unset.
                title?.let { code ->
                    vouchers.firstOrNull { it.code == code }?.let { voucher ->
                        uiState.update {
                            it.copy(voucherCardSelectedEvent = ConsumableEvent<VoucherUiModel>(value = voucher))
                        }
                    }
                }
            }
            if (voucherPaging.isFailure) {
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Returns at once; the event is handled in viewModelScope. */
    fun onEvent(event: WellaRiaViewEvent) {
        viewModelScope.launch { handleWellaRiaEvent(event) }
    }
}

/** The voucher to open once loaded: the wallet destination's voucherCode argument (Route.Voucher, Route.Vouchers). */
private const val KEY_TITLE = "voucherCode"
