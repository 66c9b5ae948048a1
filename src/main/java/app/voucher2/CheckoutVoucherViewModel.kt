/*
 * Turns voucher wallet screen actions into analytics events and coroutine jobs, and keeps the
 * results in one shared CheckoutWellaRiaState. handleAction is the only entry point: it branches
 * on the WellaRiaEvent subtype, tracks clicks right away, and hands longer work to helper
 * callables built with this view model and started through launch. Writes from coroutines go
 * through updateState, which applies a reducer while holding stateMutex. updateVoucherInputState
 * and updateVoucher are narrower reducers built on top of it.
 */
package app.voucher2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.cart.remote.BillingClient
import app.checkout4.CheckoutFlowCallbacks.VoucherScreen
import app.checkout4.CheckoutFlowCallbacks.VoucherStep
import app.checkout4.CheckoutEventTracker
import app.format.StringResources
import app.ui.callbacks2.VoucherInputState
import app.R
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
    val savedStateHandle: SavedStateHandle,
    val remoteCartRepository: BillingClient,
    val stringResources: StringResources,
    val checkoutEventTracker: CheckoutEventTracker,
    val voucherRepository: VoucherSource,
    val voucherMapper: VoucherMapper,
    val applyVoucherLogger: VoucherLogger,
    val dateValidityCheck: DateValidityCheck,
    val verifyEmailUseCase: VerifyEmailUseCase,
) : ViewModel() {

    /**
     * The single source of screen state, replaced as a whole by reducers and never changed in
     * place; it starts with no vouchers and isLoading true.
     */
    val state = MutableStateFlow(CheckoutWellaRiaState())

    /**
     * Holds a pending one-shot VoucherEvent, where null means there is none; Dismiss resets it to
     * null.
     */
    val messageFlow = MutableStateFlow<VoucherEvent?>(null)

    /**
     * Makes each read-then-write in updateState atomic, so two jobs that both copy state.value
     * cannot drop each other's change.
     */
    val stateMutex = Mutex()

    /** The text shown when an apply or the wallet's load fails without a reason of its own. */
    val lazyResource = lazy { stringResources.getText(R.string.generic_error_message) }

    fun handleAction(action: WellaRiaEvent) {
        when (action) {
            is WellaRiaEvent.Load -> {
                val cartId = action.remoteCartId
                // The cart id is kept in the SavedStateHandle, so it survives process recreation
                // together with the rest of the handle's entries.
                savedStateHandle["KEY_REMOTE_CART"] = cartId
                launch { AvailableVouchersLoader(this@CheckoutVoucherViewModel, cartId)() }
                checkoutEventTracker.tracker.track(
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
                checkoutEventTracker.tracker.track(
                    ClickTrackEvent(
                        voucherCode, "apply_available_voucher",
                        null, null, null, null, origin.value
                    )
                )
                // The card shows its applying state until the answer; a success keeps the applied
                // voucher for the sheet's dismissal, a failure shows the reason.
                launch {
                    // fetchCart marks this card as applying. onComplete ends the applying state
                    // with the generic error text, not a success message. lazyResource resolves
                    // that text on its first use and reuses it afterwards.
                    ApplyVoucherCoroutine(
                        viewModel = this@CheckoutVoucherViewModel,
                        voucherCode = voucherCode,
                        fetchCart = { updateVoucher(voucherUiModel) { it.copy(isApplying = true) } },
                        onVoucherApplied = { applied ->
                            updateVoucher(voucherUiModel) { it.copy(isApplying = false) }
                            updateState { it.copy(successMessage = stringResources.getString(R.string.app_voucher_have_applied), appliedVoucherData = applied) }
                        },
                        applyOrigin = origin,
                        successOrigin = VoucherStep.VOUCHER_CARD,
                        onError = { message ->
                            updateVoucher(voucherUiModel) { it.copy(isApplying = false) }
                            updateState { it.copy(errorMessage = message) }
                        },
                        onComplete = {
                            updateVoucher(voucherUiModel) { it.copy(isApplying = false) }
                            updateState { it.copy(errorMessage = lazyResource.value) }
                        },
                    )()
                }
            }
            is WellaRiaEvent.OnVoucherCardSelected -> {
                val voucherUiModel = action.voucherUiModel
                // This is set directly rather than through updateState, because handleAction is
                // not a suspend function and cannot take the mutex.
                state.value = state.value.copy(selectedVoucherCard = voucherUiModel)
                checkoutEventTracker.tracker.track(
                    SectionViewedTrackEvent(
                        componentContent = voucherUiModel.code, componentName = "voucher_details_page",
                        componentValue = if (voucherUiModel.isActive) "active_voucher" else "inactive_voucher",
                        screenName = Screen.WellaRia.instance.route
                    )
                )
            }
            is WellaRiaEvent.OnVoucherInputApplied -> {
                val voucherCode = action.voucherCode
                // An empty code has nothing to apply and sends no "add_voucher_code" event.
                if (voucherCode.isEmpty()) {
                    // Returning here leaves handleAction entirely, which is harmless because
                    // nothing follows the when.
                    return
                }
                checkoutEventTracker.tracker.track(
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
                // above pass the caller's origin with VOUCHER_CARD. The input field shows the
                // applying state and a rejected code's reason.
                launch {
                    ApplyVoucherCoroutine(
                        viewModel = this@CheckoutVoucherViewModel,
                        voucherCode = voucherCode,
                        fetchCart = { updateVoucherInputState { it.copy(isApplying = true) } },
                        onVoucherApplied = { applied ->
                            updateVoucherInputState { it.copy(isApplying = false, errorMessage = "") }
                            updateState { it.copy(successMessage = stringResources.getString(R.string.app_voucher_have_applied), appliedVoucherData = applied) }
                        },
                        applyOrigin = VoucherScreen.VOUCHER_LIST,
                        successOrigin = VoucherStep.VOUCHER_INPUT,
                        onError = { message -> updateVoucherInputState { it.copy(isApplying = false, errorMessage = message) } },
                        onComplete = { updateVoucherInputState { it.copy(isApplying = false, errorMessage = lazyResource.value) } },
                    )()
                }
            }
            is WellaRiaEvent.OnVoucherInputValueChanged -> {
                val voucherCode = action.voucherCode
                // Each change of the typed value starts its own job, and earlier jobs are not
                // cancelled here.
                launch { LoadCartLambda(voucherCode, this@CheckoutVoucherViewModel)() }
            }
            // Back and Initialize do all their work in helpers that receive this view model.
            WellaRiaEvent.Back -> launch { PendingVoucherHandler(this@CheckoutVoucherViewModel)() }
            WellaRiaEvent.Initialize -> launch { OverlayResultHandler(this@CheckoutVoucherViewModel)() }
            WellaRiaEvent.Close -> {
                // Only infoMessage is cleared. It runs in a coroutine because updateState suspends
                // on the mutex.
                launch { updateState { it.copy(infoMessage = null) } }
            }
            WellaRiaEvent.Refresh -> {
                // Only errorMessage is cleared; nothing is reloaded here.
                launch { updateState { it.copy(errorMessage = null) } }
            }
            // Cleared synchronously without the mutex, since messageFlow is not guarded by it.
            WellaRiaEvent.Dismiss -> { messageFlow.value = null }
        }
    }

    /**
     * Starts the block on viewModelScope, so every job started here is cancelled when the view
     * model is cleared. The block receives the new coroutine's scope as its receiver.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * The reducer is not a suspend function, so it cannot call updateState again while the
     * non-reentrant lock is held. It should return a new copy quickly.
     */
    suspend fun updateState(reducer: (CheckoutWellaRiaState) -> CheckoutWellaRiaState) {
        stateMutex.withLock {
            state.value = reducer(state.value)
        }
    }

    suspend fun updateVoucherInputState(reducer: (VoucherInputState) -> VoucherInputState) {
        // The input-state reducer runs inside the outer reducer, so the input field and the rest
        // of the state change in a single locked step.
        updateState { wellaRiaState -> wellaRiaState.copy(voucherInputState = reducer(wellaRiaState.voucherInputState)) }
    }

    private suspend fun updateVoucher(voucherId: VoucherUiModel, reducer: (VoucherUiModel) -> VoucherUiModel) {
        // The list is copied from state.value before the lock is taken, and the write then
        // replaces vouchers with that copy.
        val list = state.value.vouchers.toMutableList()
        // Vouchers are matched by id. With [A(id 1), B(id 2)] and voucherId id 2, index is 1. An
        // absent id gives -1, and the assignment below then throws IndexOutOfBoundsException.
        val index = list.indexOfFirst { checkoutWellaRiaState -> checkoutWellaRiaState.id == voucherId.id }
        // The reducer is applied to the passed model, not to the list's current entry, so fields
        // changed in the list since then are replaced.
        list[index] = reducer(voucherId)
        updateState { wellaRiaState -> wellaRiaState.copy(vouchers = list) }
    }

}
