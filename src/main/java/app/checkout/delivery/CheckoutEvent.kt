/*
 * Defines the closed set of events that the checkout flow can emit as a single sealed interface.
 * Events with no payload are data objects, and events that carry values are data classes. Because
 * the interface is sealed, a `when` over `CheckoutEvent` can be exhaustive without an `else`
 * branch.
 */
package app.checkout.delivery

import app.checkout4.CheckoutError
import app.delivery4.ButtonState
import com.melvotec.consumer.checkout.adyen.CheckoutResult
import com.melvotec.consumer.checkout.state.ActivePaymentComponentType
import java.math.BigDecimal

/**
 * Sealed and internal, so every implementation must live in this module and package.
 */
internal sealed interface CheckoutEvent {
    /**
     * A data object's equality is by type, so two emissions of the same object compare equal.
     */
    data object OnStart : CheckoutEvent
    data object OnUserSubscribed : CheckoutEvent
    data class LoadContent(val isRefresh: Boolean) : CheckoutEvent
    data class DeliveryOptionSelected(val source: DeliverySpeed) : CheckoutEvent
    data object EditAddressDetailsClicked : CheckoutEvent
    data object EditAddressDetailsUpdated : CheckoutEvent

    data object ValvoLixUpdated : CheckoutEvent


    data object AddVoucherClicked : CheckoutEvent
    data class VoucherApplied(val voucherCode: String) : CheckoutEvent
    data object VoucherRemoved : CheckoutEvent

    data class DeliveryNoteUpdated(val note: String) : CheckoutEvent

    data object PaymentMethodsClicked : CheckoutEvent
    /**
     * The order id is nullable, so handlers must cover the case where no id is present.
     */
    data class PaymentReceivedDialogDismissed(val orderId: String?) : CheckoutEvent

    data object WalletDismissed : CheckoutEvent
    data object WalletAddNewCardClicked : CheckoutEvent
    /**
     * The chosen wallet item is identified by an Int hash, not by the item itself.
     */
    data class WalletItemSelected(val itemHash: Int) : CheckoutEvent

    data object Back : CheckoutEvent
    data object RecoverPaymentReturn : CheckoutEvent
    data class CheckoutClicked(val checkoutButtonState: ButtonState) : CheckoutEvent

    data object SubscriptionCardClicked : CheckoutEvent
    data object CartSummaryViewed : CheckoutEvent
    data object CartSummaryInfoClicked : CheckoutEvent
    data class CriticalError(val origin: CheckoutError) : CheckoutEvent
    data class OrderForSomeoneElse(val isToggleEnabled: Boolean) : CheckoutEvent
    /**
     * Data class equality delegates to `BigDecimal.equals`, which also compares scale, so events
     * for 1.0 and 1.00 are not equal.
     */
    data class RiderTipSelected(val tipSelected: BigDecimal) : CheckoutEvent
    data object QuantityWarningCompleted : CheckoutEvent
    data object PrivacyClicked : CheckoutEvent
    data object RightsOfWithdrawalClicked : CheckoutEvent
    data object TermsAndConditionsClicked : CheckoutEvent
    data object HubClosureDialogDismissed : CheckoutEvent

    /**
     * The tag is untyped, so receivers must type-check it before use.
     */
    data class AlertDialogPrimaryButtonClicked(val tag: Any?) : CheckoutEvent
    data class AlertDialogSecondaryButtonClicked(val tag: Any?) : CheckoutEvent
    data class DropInResult(val result: CheckoutResult.FinishedResult) : CheckoutEvent
    data object NorleNorInfoDismissed : CheckoutEvent

    data object MasterCardConditionsClicked : CheckoutEvent
    data object MasterCardPaymentDismissed : CheckoutEvent

    /**
     * `paymentMethodType` defaults to null, so callers may pass only the component type.
     */
    data class ActivePaymentComponentChanged(
        val type: ActivePaymentComponentType,
        val paymentMethodType: String? = null,
    ) : CheckoutEvent
}
