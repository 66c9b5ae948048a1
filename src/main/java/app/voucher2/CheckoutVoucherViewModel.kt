package app.voucher2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.remote.BillingClient
import app.checkout4.ApplyVoucherTracking.VoucherScreen
import app.checkout4.ApplyVoucherTracking.VoucherStep
import app.checkout4.CheckoutEventTracker
import app.deferred.DispatchingSupplier
import app.format.StringResources
import app.ui.callbacks2.VoucherInputState
import app.ui.callbacks2.VoucherUiModel
import app.voucher.VoucherLogger
import app.voucher.mapping.VoucherMapper
import auth.VerifyEmailUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vouchers.VoucherSource
import voucherdate.DateValidityCheck

class CheckoutVoucherViewModel(
    val savedState: SavedStateHandle,
    val remoteCartRepository: BillingClient,
    val checkoutTracker: StringResources,
    val voucherUseCases: CheckoutEventTracker,
    val voucherRepository: VoucherSource,
    val cartRepository: VoucherMapper,
    val applyVoucherUsabilityLogger: VoucherLogger,
    val isVoucherInputEnabled: DateValidityCheck,
    val featureFlags: VerifyEmailUseCase,
) : ViewModel() {

    /**
     * Holds the single current snapshot. Read-modify-write changes should go through updateState
     * so concurrent coroutines don't lose each other's updates.
     */
    val state = MutableStateFlow(CheckoutWellaRiaState())

    /**
     * Null means no pending event. StateFlow drops a value equal to the current one, so clearing
     * it lets an identical event be shown again.
     */
    val messageFlow = MutableStateFlow<VoucherEvent?>(null)

    /**
     * Serialises the reducers in updateState. It is not reentrant, so a reducer must never call
     * updateState itself.
     */
    val stateMutex = Mutex()

    fun handleAction(action: WellaRiaEvent) {
        when (action) {
            is WellaRiaEvent.Load -> {
                val cartId = action.remoteCartId
                savedState.c(cartId, "KEY_REMOTE_CART")
                launch(AvailableVouchersLoader(cartId, null, this))
                voucherUseCases.tracker.track(
                    ClickTrackEvent(
                        null, "enter_voucher_wallet",
                        null, null, null, null, "checkout"
                    )
                )
            }
            is WellaRiaEvent.OnVoucherCardApplied -> {
                val voucherUiModel = action.voucherUiModel
                val origin = action.origin
                val voucherCode = voucherUiModel.code
                voucherUseCases.tracker.track(
                    ClickTrackEvent(
                        voucherCode, "apply_available_voucher",
                        null, null, null, null, origin.value
                    )
                )
                launch(
                    ApplyVoucherCoroutine(
                        StoryTrackEvent(this, voucherUiModel, null),
                        this,
                        voucherCode,
                        BadgeEvent(this, voucherUiModel, null),
                        origin,
                        VoucherStep.VOUCHER_CARD,
                        BadgesScreenState(this, voucherUiModel, null),
                        AddressSearchState(this, voucherUiModel, null),
                        null
                    )
                )
            }
            is WellaRiaEvent.OnVoucherCardSelected -> {
                val voucherUiModel = action.voucherUiModel
                state.value = state.value.copy(selectedVoucherCard = voucherUiModel)
                voucherUseCases.tracker.track(
                    SectionViewedTrackEvent(
                        voucherUiModel.code, "voucher_details_page",
                        null,
                        if (voucherUiModel.isActive) "active_voucher" else "inactive_voucher",
                        null, Screen.WellaRia.instance.route
                    )
                )
            }
            is WellaRiaEvent.OnVoucherInputApplied -> {
                val voucherCode = action.voucherCode
                // An empty code is handled separately and returns before tracking, so no
                // "add_voucher_code" event is sent for it.
                if (voucherCode.isEmpty()) {
                    launch(ProductEventWrapper(this, null))
                    return
                }
                voucherUseCases.tracker.track(
                    ClickTrackEvent(
                        voucherCode,
                        "add_voucher_code",
                        null,
                        null,
                        null,
                        null,
                        app.analytics.Screen.WellaRia.instance.route
                    )
                )
                // Typed codes are tagged VOUCHER_INPUT on the VOUCHER_LIST screen, while card taps
                // above pass the caller's origin with VOUCHER_CARD.
                launch(
                    ApplyVoucherCoroutine(
                        FetchCartLambda(this, null),
                        this,
                        voucherCode,
                        AddressSelectionAction(
                            voucherCode,
                            null,
                            this
                        ),
                        VoucherScreen.VOUCHER_LIST,
                        VoucherStep.VOUCHER_INPUT,
                        VisibleIndexes(this, null),
                        OnErrorLambda(this, null),
                        null
                    )
                )
            }
            is WellaRiaEvent.OnVoucherInputValueChanged -> {
                val voucherCode = action.voucherCode
                launch(LoadCartLambda(voucherCode, null, this))
            }
            WellaRiaEvent.Back -> launch(PendingVoucherHandler(this, null))
            WellaRiaEvent.Initialize -> launch(OverlayResultHandler(this, null))
            WellaRiaEvent.Close -> {
                launch { updateState(ResetPartialStateUpdate()) }
            }
            WellaRiaEvent.Refresh -> {
                launch { updateState(ResetStateUpdate()) }
            }
            // Clearing to null keeps a consumed event from being replayed.
            WellaRiaEvent.Dismiss -> { messageFlow.value = null }
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { block() }
    }

    suspend fun updateState(reducer: (CheckoutWellaRiaState) -> CheckoutWellaRiaState) {
        // The lock makes reading the current value and writing the reduced one a single step.
        stateMutex.withLock {
            state.value = reducer(state.value)
        }
    }

    private suspend fun updateVoucherInputState(reducer: (VoucherInputState) -> VoucherInputState) {
        updateState { wellaRiaState -> wellaRiaState.copy(voucherInputState = reducer(wellaRiaState.voucherInputState)) }
    }

    private suspend fun updateVoucher(voucherId: VoucherUiModel, reducer: (VoucherUiModel) -> VoucherUiModel) {
        val list = state.value.vouchers.toMutableList()
        // The voucher must already be in the list. Otherwise the index is -1 and the assignment
        // throws IndexOutOfBoundsException.
        val index = list.indexOfFirst { checkoutWellaRiaState -> checkoutWellaRiaState.voucherId == voucherId.voucherId }
        // The reducer receives the passed model, not the entry stored in the list.
        list[index] = reducer(voucherId)
        updateState { wellaRiaState -> wellaRiaState.copy(vouchers = list) }
    }

    val lazySupplier = lazy(DispatchingSupplier(this, 3))

}
