/*
 * Composes the checkout form. CheckoutRoute wraps CheckoutScreenBody in MaterialTheme, and the
 * body reads each state holder of the view model's DeliveryViewModel and hands the values to
 * CheckoutContent. The form reports taps as CheckoutAction values; toEvent turns each one into a
 * CheckoutEvent for viewModel.onEvent. Alert dialog button clicks become the alert events with the
 * dialog's tag. The rows below each draw one part of the form from one state: the delivery
 * options, a scheduled slot, the payment method and the pay button.
 */
package app.delivery4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.analytics.checkout.CheckoutViewModel
import app.card.ui.PaymentMethodState
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.DeliveryOptionsItemState
import app.checkout.delivery.DeliveryOptionsState
import app.checkout.delivery.DeliverySpeed
import app.checkout.delivery.DeliveryViewModel
import app.R
import app.ui2.ButtonClickEvent
import app.ui2.ObserveDialogState
import com.google.android.gms.maps.model.LatLng
import delivery.ButtonStyle.AvailabilityStatus
import java.math.BigDecimal

/** Where the order goes: the selected address's coordinates, which the map above the form centres on. */
data class DeliveryLocation(val coordinates: Pair<Double, Double>)

/** What the checkout form asks of its view model; [toEvent] gives the event each one sends. */
sealed class CheckoutAction {
    data object Scrolled : CheckoutAction()
    data object EditAddress : CheckoutAction()
    /**
     * Carries the speed the tapped row stood for, passed on unchanged in DeliveryOptionSelected.
     */
    data class DeliveryOptionSelected(val speed: DeliverySpeed) : CheckoutAction()
    data object EditVoucher : CheckoutAction()
    data object OpenPaymentMethods : CheckoutAction()
    data object OpenDeliveryOptions : CheckoutAction()
    data object ResetDeliveryOptions : CheckoutAction()
    /**
     * The tip amount chosen, sent as RiderTipSelected.
     */
    data class TipSelected(val tip: BigDecimal) : CheckoutAction()
    data object OpenFeeInfo : CheckoutAction()
    data object OpenPrimeInfo : CheckoutAction()
    /**
     * Carries the button state at the moment of the tap, so the view model sees which kind of pay
     * button was used.
     */
    data class PlaceOrder(val buttonState: ButtonState) : CheckoutAction()
    data object Back : CheckoutAction()
    data object OpenPrivacyPolicy : CheckoutAction()
    data object OpenRightOfWithdrawal : CheckoutAction()
    data object OpenTerms : CheckoutAction()

    /**
     * Each action shown maps to an event. A null result would send nothing, because onNavigate
     * only calls onEvent through ?.let.
     */
    internal fun toEvent(): CheckoutEvent? = when (this) {
        // The first scroll reveals the cart summary at the bottom of the form.
        Scrolled -> CheckoutEvent.CartSummaryViewed
        EditAddress -> CheckoutEvent.EditAddressDetailsClicked
        is DeliveryOptionSelected -> CheckoutEvent.DeliveryOptionSelected(speed)
        EditVoucher -> CheckoutEvent.AddVoucherClicked
        OpenPaymentMethods -> CheckoutEvent.PaymentMethodsClicked
        // The scheduled option opens the delivery-time screen; resetting goes back to as soon as possible.
        OpenDeliveryOptions -> CheckoutEvent.DeliveryOptionSelected(DeliverySpeed.Planned)
        ResetDeliveryOptions -> CheckoutEvent.DeliveryOptionSelected(DeliverySpeed.Asap)
        is TipSelected -> CheckoutEvent.RiderTipSelected(tip)
        OpenFeeInfo -> CheckoutEvent.CartSummaryInfoClicked
        /**
         * The membership card tap is reported as SubscriptionCardClicked.
         */
        OpenPrimeInfo -> CheckoutEvent.SubscriptionCardClicked
        is PlaceOrder -> CheckoutEvent.CheckoutClicked(buttonState)
        Back -> CheckoutEvent.Back
        OpenPrivacyPolicy -> CheckoutEvent.PrivacyClicked
        OpenRightOfWithdrawal -> CheckoutEvent.RightsOfWithdrawalClicked
        OpenTerms -> CheckoutEvent.TermsAndConditionsClicked
    }
}

/** The checkout screen (CheckoutActivity's content): the form over the view model's state holder, and its alert. */
@Composable
internal fun CheckoutRoute(viewModel: CheckoutViewModel) {
    // The whole form is drawn inside MaterialTheme, so Button and the other material parts take
    // that theme.
    MaterialTheme {
        // The view model's stateHolderRef is the DeliveryViewModel whose states fill the form.
        CheckoutScreenBody(viewModel.stateHolderRef, viewModel)
    }
}

@Composable
internal fun CheckoutScreenBody(state: DeliveryViewModel, viewModel: CheckoutViewModel) {
    // Only the position of this value is used, as the coordinates of DeliveryLocation.
    val address = state.deliveryFeeInfoState.value
    // Each argument comes from the state holder shown beside it; that pairing, not the holder's
    // name, decides what each part of the form gets. The delivery options state is passed both as
    // stateHolder and as deliveryOptionsState.
    CheckoutContent(
        stateHolder = state.deliveryOptionsState.value,
        state = DeliveryLocation(address.position),
        addressDetails = state.promoTextState.value,
        riderTips = state.errorTrackingState.value,
        deliveryOptionsState = state.deliveryOptionsState.value,
        voucherState = state.paymentMethodState.value,
        paymentMethodState = state.planningState.value,
        cartSummary = state.norleNorState.value,
        buttonState = state.paymentState.value,
        deliveryOptionError = state.deliveryOptionErrorState.value,
        onNavigate = { action -> action.toEvent()?.let(viewModel::onEvent) },
        modifier = Modifier.fillMaxSize(),
    )
    // The dialog comes from orderState. The primary and secondary clicks carry the clicked
    // dialog's tag, so the view model can tell which alert the answer belongs to.
    ObserveDialogState(
        dialogState = state.orderState.value,
        onAction = { click ->
            viewModel.onEvent(
                when (click) {
                    is ButtonClickEvent.PrimaryButtonClick -> CheckoutEvent.AlertDialogPrimaryButtonClicked(click.tag)
                    is ButtonClickEvent.SecondaryButtonClick -> CheckoutEvent.AlertDialogSecondaryButtonClicked(click.tag)
                }
            )
        },
    )
}

/** Stands where the map of the address would draw: a plain placeholder. */
@Composable
internal fun CheckoutMap(location: LatLng, contentPadding: PaddingValues, modifier: Modifier) {
    Box(modifier.background(AppColors.surfaceVariant))
}

/** The delivery options the hub offers for this cart, the selected one marked; a tap selects one. */
@Composable
internal fun CheckoutDeliveryRow(state: DeliveryOptionsState, onSelected: (DeliverySpeed) -> Unit) {
    // Nothing is drawn until the options are Ready.
    if (state !is DeliveryOptionsState.Ready) return
    Column(Modifier.fillMaxWidth()) {
        // The rows keep this fixed order, and options the state leaves null are skipped. Example:
        // with only asap and planned set, two rows appear, and tapping the second reports Planned.
        listOf(
            DeliverySpeed.Asap to state.asap, DeliverySpeed.Prio to state.prio, DeliverySpeed.Express to state.express,
            DeliverySpeed.NoRush to state.noRush, DeliverySpeed.Planned to state.planned,
        ).forEach { (speed, item) ->
            if (item != null) DeliveryOptionItem(item) { onSelected(speed) }
        }
    }
}

@Composable
private fun DeliveryOptionItem(item: DeliveryOptionsItemState, onClick: () -> Unit) {
    // A SELECTED option gets the highlighted background. A DISABLED one is drawn but cannot be
    // tapped.
    val selected = item.state == AvailabilityStatus.SELECTED
    // Modifier order matters here. The 4dp vertical padding lies outside the rounded clip,
    // background and tap area, so it is a gap between rows. The 56dp minimum height is applied
    // before the inner 16dp padding, so the padding is counted within it.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) AppColors.highlightedBackgroundColor else AppColors.surface)
            .clickable(enabled = item.state != AvailabilityStatus.DISABLED, onClick = onClick)
            .heightIn(min = 56.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the title column the width that is left, which keeps the fee at the
        // right end.
        Column(Modifier.weight(1f)) {
            Text(item.title, style = TextStyles.body)
            // The message line appears only when the option has one.
            item.message?.let { Text(it, style = TextStyles.caption.copy(color = AppColors.textSecondary)) }
        }
        Text(item.fee, style = TextStyles.body)
    }
}

/** The chosen delivery time: a scheduled slot can be changed or dropped for as soon as possible. */
@Composable
internal fun DeliveryOptions(state: DeliveryOptionsState, onOpen: () -> Unit, onReset: () -> Unit) {
    // Returns without drawing unless the options are Ready and include a planned option.
    val planned = (state as? DeliveryOptionsState.Ready)?.planned ?: return
    // The row appears only while the scheduled slot is the selected option.
    if (planned.state != AvailabilityStatus.SELECTED) return
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Shows the slot's message, or its title when there is no message. Tapping it reopens the
        // delivery-time choice.
        Text(planned.message ?: planned.title, Modifier.weight(1f).clickable(onClick = onOpen), style = TextStyles.body)
        Spacer(Modifier.width(8.dp))
        // This link drops the scheduled slot for as soon as possible.
        Text(stringResource(R.string.checkout_delivery_asap_instead), Modifier.clickable(onClick = onReset),
            style = TextStyles.caption.copy(color = AppColors.accent))
    }
}

/** The selected payment method (or the call to choose one); a tap opens the wallet sheet. */
@Composable
internal fun PaymentMethodRow(state: PaymentMethodState, onClick: () -> Unit) {
    // Only a BankMethodState supplies a name and details. Any other state shows the placeholder
    // with no second line.
    val method = state as? PaymentMethodState.BankMethodState
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).heightIn(min = 56.dp).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // ifEmpty turns an empty name into null, so an empty name also falls back to the
            // placeholder.
            Text(method?.name?.ifEmpty { null } ?: stringResource(R.string.checkout_payment_button_placeholder), style = TextStyles.body)
            method?.details?.let { Text(it, style = TextStyles.caption.copy(color = AppColors.textSecondary)) }
        }
    }
}

/** Pay, in place of the swipe and wallet buttons: the button's own text, or the plain word when it has none. */
@Composable
internal fun CheckoutButton(state: ButtonState, onClick: () -> Unit) {
    // Klarna and GooglePay give an empty text here, so the button shows the generic pay label.
    val (enabled, text) = when (state) {
        is ButtonState.Default -> state.isEnabled to state.text
        // The swipe to place the order answers whatever its isEnabled, which only colours it (SwipeButton).
        is ButtonState.Swipe -> true to state.text
        is ButtonState.Empty -> state.isEnabled to state.text
        is ButtonState.MasterCard -> state.isEnabled to state.text
        is ButtonState.Klarna -> state.isEnabled to ""
        is ButtonState.GooglePay -> state.isEnabled to ""
    }
    // The button is full width and at least 56dp tall. When it is disabled, taps do not reach
    // onClick.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp)) {
        // Any empty text, whether from a state or from the branches above, is replaced by the
        // checkout_pay string.
        Text(text.ifEmpty { stringResource(R.string.checkout_pay) })
    }
}
