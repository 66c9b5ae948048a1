package com.melvotec.consumer.feature.subscriptionplans

import app.subscription.tracking.CardComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.Action
import java.math.BigDecimal

/**
 * Sealed, so a `when` over these actions must cover every case.
 */
sealed interface PaymentDialogAction {

    data class ShowCardPayment(val cardComponentData: CardComponentData) : PaymentDialogAction

    data class ShowGooglePay(
        val paymentMethod: PaymentMethod,
        val configuration: N8.e_2,
        val callback: N7.k_2<N8.d_2>,
    ) : PaymentDialogAction

    class ShowPayByBank : PaymentDialogAction {
        /**
         * Equality is by type, so every ShowPayByBank instance equals every other.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ShowPayByBank

        // Hashing is not supported.
        override fun hashCode(): Int = throw NullPointerException()

        /**
         * The text is fixed and does not depend on any instance state.
         */
        override fun toString(): String =
            "ShowPayByBank(paymentMethod=null, configuration=null, callback=null, actionFlow=null)"
    }

    data class ShowIdeal(
        val paymentMethod: PaymentMethod,
        val configuration: S8.c_2,
        val callback: N7.k_2<S8.b_2>,
        val actionFlow: Yt.f_2<Action?>,
    ) : PaymentDialogAction

    /**
     * campaignId is the only optional field and may be null.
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
        val configuration: V8.c_2,
        val callback: N7.k_2<V8.a_2>,
        val actionFlow: Yt.f_2<Action?>,
    ) : PaymentDialogAction

    data class ShowWallet(val isOriginFromPaymentButton: Boolean) : PaymentDialogAction

    /**
     * Data objects are singletons, so they can be compared by identity.
     */
    data object DismissWallet : PaymentDialogAction

    data object DismissAllPaymentDialogs : PaymentDialogAction

    /**
     * Carries an action that needs further handling, together with its redirect configuration,
     * 3DS2 configuration and callback.
     */
    data class PaymentActionRequired(
        val action: Action,
        val redirectConfiguration: Z9.b_2,
        val adyen3ds2Configuration: P6.b_2,
        val callback: N7.a_2,
    ) : PaymentDialogAction
}
