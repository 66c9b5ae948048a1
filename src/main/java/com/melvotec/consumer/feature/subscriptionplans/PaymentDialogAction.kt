/*
 * Lists the instructions the subscription plans view model sends to open or close payment UI, one
 * variant per payment method or dialog step. Most variants carry an Adyen payment method, its
 * configuration and a result callback. Some also carry a flow of follow-up actions.
 * CardPaymentDialog reads only ShowCardPayment. DismissWallet and DismissAllPaymentDialogs carry
 * no data. Because most variants are data classes, equality depends on their callbacks and flows.
 */
package com.melvotec.consumer.feature.subscriptionplans

import app.subscription.tracking.CardComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.instant.InstantPaymentConfiguration
import com.adyen.checkout.paybybank.PayByBankComponentState
import com.adyen.checkout.paybybank.PayByBankConfiguration
import com.adyen.checkout.redirect.RedirectConfiguration
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

sealed interface PaymentDialogAction {

    data class ShowCardPayment(val cardComponentData: CardComponentData) : PaymentDialogAction

    data class ShowGooglePay(
        val paymentMethod: PaymentMethod,
        val configuration: GooglePayConfiguration,
        val callback: ComponentCallback<GooglePayComponentState>,
    ) : PaymentDialogAction

    class ShowPayByBank(
        val paymentMethod: PaymentMethod,
        val configuration: PayByBankConfiguration,
        val callback: ComponentCallback<PayByBankComponentState>,
        val actionFlow: Flow<Action>,
    ) : PaymentDialogAction {
        /**
         * Any two ShowPayByBank instances compare equal whatever their fields hold, so
         * equality-based deduplication or set lookups treat them all as one value.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ShowPayByBank

        // Hashing is by type, matching equals.
        override fun hashCode(): Int = ShowPayByBank::class.hashCode()

        /**
         * Never reads the fields, so printing an instance reveals none of the method,
         * configuration, callback or flow.
         */
        override fun toString(): String =
            "ShowPayByBank(paymentMethod=null, configuration=null, callback=null, actionFlow=null)"
    }

    data class ShowIdeal(
        val paymentMethod: PaymentMethod,
        val configuration: IdealConfiguration,
        val callback: ComponentCallback<IdealComponentState>,
        val actionFlow: Flow<Action>,
    ) : PaymentDialogAction

    /**
     * Carries plain strings and an amount instead of SDK objects; campaignId is the only optional
     * field.
     */
    data class ShowDropIn(
        val apiKey: String,
        val sdkConfig: String,
        val amount: BigDecimal,
        val currency: String,
        val planId: String,
        val campaignId: String?,
        val isFreeTrial: Boolean,
    ) : PaymentDialogAction

    data class ShowInstantPayment(
        val paymentMethod: PaymentMethod,
        val configuration: InstantPaymentConfiguration,
        val callback: ComponentCallback<InstantComponentState>,
        val actionFlow: Flow<Action>,
    ) : PaymentDialogAction

    data class ShowWallet(val isOriginFromPaymentButton: Boolean) : PaymentDialogAction

    data class ShowDisclaimer(val text: String) : PaymentDialogAction

    data object DismissWallet : PaymentDialogAction

    data object DismissAllPaymentDialogs : PaymentDialogAction

    /**
     * Holds one follow-up action with configurations for both redirect and 3DS2 handling, plus a
     * single callback for its outcome.
     */
    data class PaymentActionRequired(
        val action: Action,
        val redirectConfiguration: RedirectConfiguration,
        val adyen3ds2Configuration: Adyen3DS2Configuration,
        val callback: ActionComponentCallback,
    ) : PaymentDialogAction
}
