/*
 * Holds the checkout delivery display state as Compose mutable state slots and MutableStateFlow
 * event streams. Setters replace a slot's value whole. Event senders wrap each payload in a new
 * ConsumableEvent and put it into its flow. The selected payment method hash and payment methods
 * are stored in the SavedStateHandle. updateFromCheckout writes them there, and the getters read
 * them back, so the getters yield null until a value is stored under their keys.
 */
package app.checkout.delivery

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.card.ui.PaymentMethodState
import app.card.ui.WalletBottomSheetState
import app.closure.ClosureDialogState
import app.compose.content.ConsumableEvent
import app.delivery4.ButtonState
import app.delivery4.ContactDetailsStateWrapper
import app.delivery4.VoucherState
import app.cart.summary.CartSummaryState
import app.latenight.NorleNorBannerState
import app.ui.ridertip.RiderTipsState
import app.ui2.AddressDetailsState
import app.ui2.MdqState
import app.ui2.PaymentMethodState as PaymentMethodInfoState
import address.card.AddressCardState
import app.voucher.ui.VoucherComponentState
import com.melvotec.consumer.checkout.usecase.CheckoutPaymentMethods
import com.melvotec.consumer.checkout.usecase.PaymentMethodsSource
import com.melvotec.consumer.checkout.usecase.RemoteCartDependantStates
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.flow.MutableStateFlow
import paymentdialog.PaymentReceivedDialogState

internal class DeliveryViewModel(val savedStateHandle: SavedStateHandle) {
    /**
     * Starts with a non-loading event, so observers first see false.
     */
    val loadingFlag = MutableStateFlow(ConsumableEvent(false))
    val priceBreakdownState =
        mutableStateOf(NorleNorBannerState())
    val deliveryFeesState =
        mutableStateOf(ClosureDialogState())
    val orderState =
        mutableStateOf(MdqState())
    val cartState =
        mutableStateOf(ContactDetailsStateWrapper())
    /**
     * Starts at Initial until setDeliveryOptionsState sets another state.
     */
    val deliveryOptionsState =
        mutableStateOf<DeliveryOptionsState>(DeliveryOptionsState.Initial)
    val deliveryFeeInfoState =
        mutableStateOf(AddressCardState())
    val promoTextState =
        mutableStateOf(AddressDetailsState(address = ""))
    val promoCodeState = mutableStateOf("")
    val errorTrackingState =
        mutableStateOf(RiderTipsState())
    val deliveryOptionsErrorState =
        mutableStateOf(VoucherComponentState())
    val paymentMethodState =
        mutableStateOf<VoucherState>(VoucherState.Default(0))
    /**
     * Set only through setPlanningState, which also derives plannedOrderSheetState from it.
     */
    val planningState = mutableStateOf<PaymentMethodState>(PaymentMethodState.CardMethodState())

    val plannedOrderSheetState =
        mutableStateOf<PaymentMethodInfoState>(
            PaymentMethodInfoState.Empty
        )

    val norleNorState = mutableStateOf(CartSummaryState.EMPTY)
    val paymentState =
        mutableStateOf<ButtonState>(ButtonState.Empty())
    val primeLogoState = mutableStateOf(false)
    val priorityState =
        mutableStateOf(PaymentReceivedDialogState())
    val deliveryInfoState =
        mutableStateOf(DeliveryFeeInfoState())
    val discountState =
        mutableStateOf(WalletBottomSheetState())
    val deliveryOptionErrorState =
        mutableStateOf(DeliveryOptionErrorState())

    // action events
    val priceBreakdownEvent = MutableStateFlow<ConsumableEvent<DialogCommand>?>(null)
    val routeEvent =
        MutableStateFlow<ConsumableEvent<Route>?>(null)

    val sheetEvent = MutableStateFlow<ConsumableEvent<PaymentAction>?>(null)

    /**
     * Read from the handle on each access; returns null when the key has not been stored yet.
     */
    val paymentMethodHash: Int?
        get() = savedStateHandle.get("payment_method_hash")

    /**
     * Read from the handle on each access; null until updateFromCheckout has stored it.
     */
    val paymentMethods: CheckoutPaymentMethods?
        get() = savedStateHandle.get("payment_methods")

    /**
     * Each call puts a new event wrapper into the flow, replacing any earlier one.
     */
    fun sendPriceBreakdown(newState: DialogCommand) {
        priceBreakdownEvent.value = ConsumableEvent(newState)
    }

    fun setDeliveryOptionsState(newState: DeliveryOptionsState) {
        this.deliveryOptionsState.value = newState
    }

    fun setPrimeLogo(newState: Boolean) {
        primeLogoState.value = newState
    }

    /**
     * The show flag travels inside a new ConsumableEvent.
     */
    fun sendLoadingEvent(show: Boolean) {
        loadingFlag.value = ConsumableEvent(show)
    }

    /**
     * Copies one checkout output into this model: the button state goes to a slot, the payment
     * methods and hash go into the handle, and the component state goes through setPlanningState.
     */
    fun updateFromCheckout(values: PaymentMethodsSource.Output) {
        this.paymentState.value = values.checkoutButtonState
        savedStateHandle["payment_methods"] = values.checkoutPaymentMethods

        // Goes through the setter so the planned sheet state is derived along with it.
        setPlanningState(values.paymentMethodComponentState)
        // A null wallet sheet state keeps the previous discountState.
        values.walletBottomSheetState?.let { this.discountState.value = it }
        savedStateHandle["payment_method_hash"] = values.selectedPaymentMethodHash
    }

    /**
     * Stores the payment method state, then maps it: a card method clears the sheet to Empty, and
     * a bank method fills Ready.
     */
    fun setPlanningState(planningState: PaymentMethodState) {
        this.planningState.value = planningState
        // The when has no else branch, so as an expression it must cover every subtype; a new
        // subtype needs a branch here.
        val state: PaymentMethodInfoState =
            when (planningState) {
                is PaymentMethodState.CardMethodState -> PaymentMethodInfoState.Empty
                is PaymentMethodState.BankMethodState -> {
                    // Destructuring is positional, taking the first three components of
                    // BankMethodState; reordering those properties would change which value lands
                    // in each parameter.
                    val (logoUrl, iban, name) = planningState
                    PaymentMethodInfoState.Ready(logoUrl, iban, name)
                }
            }

        plannedOrderSheetState.value = state
    }

    fun sendSheetEvent(action: PaymentAction) {
        sheetEvent.value = ConsumableEvent(action)
    }

    /**
     * Only cartSummaryState is taken from the given states; the rest are ignored here.
     */
    fun setNorleNor(newState: RemoteCartDependantStates) {
        norleNorState.value = newState.cartSummaryState
    }

    fun sendRouteEvent(route: Route) {
        routeEvent.value = ConsumableEvent(route)
    }

    fun setDeliveryOptionsErrorState(newState: VoucherComponentState) {
        deliveryOptionsErrorState.value = newState
    }
}
