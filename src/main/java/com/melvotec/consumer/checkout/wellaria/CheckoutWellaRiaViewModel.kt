/*
 * Holds the voucher UI state for a checkout screen and turns each incoming VoucherAction into a
 * state change or a coroutine. handleAction is the entry point: it saves the remote cart id in
 * SavedStateHandle, starts a voucher application, or launches helper objects from the wellaria
 * package. Applying a voucher reads the cart id saved earlier by RemoteCartReceived, PUTs the
 * cart, then asks the voucher repository to apply the code, calling the given callbacks at each
 * stage. State changes made through setState are serialized by a mutex, and an order that already
 * exists on the backend is published through orderCompletion.
 */
package com.melvotec.consumer.checkout.wellaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import checkout.CheckoutRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import network.ApiResult

import remotecart.RemoteCartRepository

import util.Logger

import voucher.Voucher

import voucherdata.VoucherRepository

import wellaria.VoucherAction
import wellaria.VoucherAppliedResult
import wellaria.VoucherApplyCoroutine
import wellaria.VoucherCartCoroutine
import wellaria.VoucherClearAction
import wellaria.VoucherCloseAction
import wellaria.VoucherDismissAction
import wellaria.VoucherInitAction
import wellaria.VoucherListUpdate
import wellaria.VoucherOrderState
import wellaria.VoucherRefreshAction
import wellaria.VoucherRemoveAction
import wellaria.VoucherRetryAction
import wellaria.VoucherStateUpdate
import wellaria.VoucherUiState

public class CheckoutWellaRiaViewModel(
    private val savedState: SavedStateHandle,
    private val voucherRepository: VoucherRepository,
    private val remoteCartRepository: RemoteCartRepository,
    private val checkoutRepository: CheckoutRepository,
) : ViewModel() {
    public val uiState: MutableStateFlow<VoucherUiState> = MutableStateFlow(VoucherUiState())
    /**
     * Null means there is no order to show. It is set when the cart PUT reports an existing order
     * and cleared by DismissOrderCompletion.
     */
    public val orderCompletion: MutableStateFlow<VoucherOrderState?> = MutableStateFlow(null)

    /**
     * Guards the read, transform and write in setState so that concurrent coroutines do not lose
     * each other's updates. Writes made directly to uiState.value do not take this lock.
     */
    private val stateMutex = Mutex()

    /**
     * Work started here runs on viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { block() }
    }

    private fun applyVoucher(
        code: String,
        onBeforeApply: suspend () -> Unit,
        onVoucherApplied: suspend (VoucherAppliedResult) -> Unit,
        onRetry: suspend () -> Unit,
        onClose: suspend (String) -> Unit,
    ) = launchInScope {
        // This runs before the cart id is checked, so it still happens when the id is missing and
        // the call then throws.
        onBeforeApply()

        // The id is present only after a RemoteCartReceived action has stored it under this key.
        val remoteCartId = savedState.get<String>("KEY_REMOTE_CART")
            ?: throw IllegalArgumentException("RemoteCart id shouldn't be null: ${savedState.get<String>("KEY_REMOTE_CART")}")

        val putCartCollector = remoteCartRepository.putCart(RemoteCartRepository.Params(remoteCartId, null))
        // On a PUT failure the voucher is never applied. onRetry always runs, and orderCompletion
        // is set only when the error type matches and an order id is present.
        if (putCartCollector is ApiResult.Failure) {
            onRetry()
            val orderId = putCartCollector.error.orderId as? String
            // The cart was already turned into an order on the backend
            if (putCartCollector.error.type == "order_already_exists" && !orderId.isNullOrEmpty()) {
                Logger.log("handleVoucherApplied: cartId: $remoteCartId order id: $orderId")
                Logger.logException(Exception("handleVoucherApplied: Unexpected completed order on PUT cart"))
                orderCompletion.value = VoucherOrderState.ExistingOrder(orderId)
            }
            return@launchInScope
        }
        val cartUpdated = putCartCollector is ApiResult.Success

        val result = voucherRepository.applyVoucher(VoucherRepository.Params(code, remoteCartId))
        if (result is ApiResult.Success) {
            val appliedVoucher = result.data as VoucherRepository.AppliedVoucher
            // The success result is handled in a separate coroutine, which receives the callbacks,
            // the code and this ViewModel.
            launchInScope(
                VoucherApplyCoroutine(
                    appliedVoucher,
                    onVoucherApplied,
                    code,
                    this@CheckoutWellaRiaViewModel,
                    onClose,
                    null
                )
            )
        } else if (result is ApiResult.Failure) {
            onRetry()
        }
    }

    /**
     * Set the new state by calling the transform block.
     * The new state will be set to the exact object returned from the block, so if you want to keep other properties and only update a specific one, you will have to use copy.
     */
    private suspend fun setState(transform: (VoucherUiState) -> VoucherUiState) = stateMutex.withLock {
        uiState.value = transform(uiState.value)
    }

    private suspend fun applyStateUpdate(transform: (VoucherUiState) -> VoucherUiState) {
        setState(VoucherStateUpdate(transform))
    }

    /**
     * Replaces the first voucher whose id matches. If no id matches, indexOfFirst returns -1 and
     * the assignment throws IndexOutOfBoundsException. The list is read outside the lock and then
     * written through setState.
     */
    private suspend fun replaceVoucher(voucher: Voucher, transform: (Voucher) -> Voucher) {
        val newList = uiState.value.vouchers.toMutableList().apply {
            this[this.indexOfFirst { it.id == voucher.id }] = transform(voucher)
        }
        setState(VoucherListUpdate(newList))
    }

    /**
     * Returns at once. Any network or state work is launched on viewModelScope instead of running
     * in the caller.
     */
    fun handleAction(action: VoucherAction) {
        when (action) {
            is VoucherAction.RemoteCartReceived -> {
                val remoteCartId = action.cartId
                // Keeping the id in SavedStateHandle lets it survive process recreation, and
                // applyVoucher reads it back from there.
                savedState["KEY_REMOTE_CART"] = remoteCartId
            }
            is VoucherAction.ApplyVoucher -> {
                val voucher = action.voucher
                applyVoucher(
                    code = voucher.code,
                    onBeforeApply = VoucherRemoveAction(this, voucher, null),
                    onVoucherApplied = VoucherRetryAction(this, voucher, null),
                    onRetry = VoucherDismissAction(this, voucher, null),
                    onClose = VoucherCloseAction(this, voucher, null)
                )
            }
            is VoucherAction.SelectVoucher -> {
                val voucher = action.voucher
                // Replaces only the appliedVoucher field and keeps the other fields through copy.
                uiState.value = uiState.value.copy(appliedVoucher = voucher)
            }
            is VoucherAction.LoadCart -> {
                val cartId = action.cartId
                launchInScope(VoucherCartCoroutine(cartId, this@CheckoutWellaRiaViewModel, null))
            }
            VoucherAction.DismissOrderCompletion -> orderCompletion.value = null
            VoucherAction.Clear -> launchInScope(VoucherClearAction(this, null))
            VoucherAction.Refresh -> launchInScope(VoucherRefreshAction(this, null))
        }
    }

    /**
     * The VoucherInitAction initializer runs at most once, on the first read of lazyHandler.value,
     * under lazy's default synchronized mode.
     */
    private val lazyHandler = lazy(VoucherInitAction(this))
}
