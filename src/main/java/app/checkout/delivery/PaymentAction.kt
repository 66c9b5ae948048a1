/*
 * Models the payment screens and follow-up steps that checkout can request, one subclass per case,
 * each carrying the Adyen configuration and callback its component needs. Every subclass passes a
 * fixed actionType string to the base constructor, so a case can be identified by text as well as
 * by type. Because the class is sealed, subclasses live only in this package and module, which
 * lets a when over PaymentAction be exhaustive.
 */
package app.checkout.delivery

import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.ActionComponentCallback as ActionCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.instant.InstantPaymentConfiguration
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.paybybank.PayByBankConfiguration
import com.adyen.checkout.paybybank.PayByBankComponentState
import com.adyen.checkout.redirect.RedirectConfiguration
import app.compose.content.ConsumableEvent
import kotlinx.coroutines.flow.Flow
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.action.Action

/**
 * actionType is not a constructor parameter of the data subclasses, so it takes no part in their
 * generated equals, hashCode or toString.
 */
internal sealed class PaymentAction(val actionType: String) {

    /**
     * The instant, pay-by-bank and iDEAL cases share one shape: a payment method, a configuration,
     * a typed component callback and a flow of ConsumableEvent-wrapped Actions.
     */
    data class ShowInstantPayment(
        val paymentMethod: PaymentMethod,
        val configuration: InstantPaymentConfiguration,
        val callback: ComponentCallback<InstantComponentState>,
        val actionFlow: Flow<ConsumableEvent<Action>>
    ): PaymentAction("ShowInstantPayment")

    data class ShowPayByBank(
        val paymentMethod: PaymentMethod,
        val configuration: PayByBankConfiguration,
        val callback: ComponentCallback<PayByBankComponentState>,
        val actionFlow: Flow<ConsumableEvent<Action>>
    ): PaymentAction("ShowPayByBank")

    data class ShowIdeal(
        val paymentMethod: PaymentMethod,
        val configuration: IdealConfiguration,
        val callback: ComponentCallback<IdealComponentState>,
        val actionFlow: Flow<ConsumableEvent<Action>>
    ): PaymentAction("ShowIdeal")

    /**
     * The MasterCard and card cases both wrap CardComponentData and differ only in their type and
     * actionType.
     */
    data class ShowMasterCardPayment(
        val cardComponentData: CardComponentData
    ): PaymentAction("ShowMasterCardPayment")

    data class ShowCardPayment(
        val cardComponentData: CardComponentData
    ): PaymentAction("ShowCardPayment")

    /**
     * Carries confirmationData as a String together with both redirect and 3DS2 configurations and
     * one action callback.
     */
    data class PaymentActionRequired(
        val confirmationData: String,
        val redirectConfiguration: RedirectConfiguration,
        val adyen3ds2Configuration: Adyen3DS2Configuration,
        val callback: ActionCallback
    ): PaymentAction("PaymentActionRequired")

    data class ShowGooglePay(
        val paymentMethod: PaymentMethod,
        val configuration: GooglePayConfiguration,
        val callback: ComponentCallback<GooglePayComponentState>
    ): PaymentAction("ShowGooglePay")

    data class ShowAdyenDropIn(
        val paymentMethods: PaymentMethodsApiResponse,
        val cardConfiguration: CardConfiguration,
        val googlePayConfiguration: GooglePayConfiguration,
        val environment: Environment,
        val paymentParams: PaymentParams,
    ): PaymentAction("ShowAdyenDropIn")
}
