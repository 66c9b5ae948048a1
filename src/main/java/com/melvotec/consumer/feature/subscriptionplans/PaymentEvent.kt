/*
 * Defines the closed set of events a subscription-plan payment screen can send. These range from
 * plain clicks and lifecycle signals to events carrying a selected plan, a payment result or a
 * chosen wallet item. Each case overrides toString with a short label, so logs show that label
 * instead of the generated default.
 */
package com.melvotec.consumer.feature.subscriptionplans

import actioncomponent.PaymentResult
import app.subscription.tracking.SubscriptionPlanUiModel

/**
 * Being sealed, its implementations are fixed at compile time, so a when over PaymentEvent can
 * cover every case without an else branch.
 */
sealed interface PaymentEvent {

    data object CardPaymentExceptionEvent : PaymentEvent {
        /**
         * Labels drop the Event suffix and most click cases add an On prefix, so log text reads
         * CardPaymentException rather than CardPaymentExceptionEvent.
         */
        override fun toString() = "CardPaymentException"
    }

    data object LoadEvent : PaymentEvent {
        override fun toString() = "Load"
    }

    data object AlertCtaClickedEvent : PaymentEvent {
        override fun toString() = "OnAlertCtaClicked"
    }

    data object BackClickedEvent : PaymentEvent {
        override fun toString() = "OnBackClicked"
    }

    data object CheckoutClickedEvent : PaymentEvent {
        override fun toString() = "OnCheckoutClicked"
    }

    data object FaqClickedEvent : PaymentEvent {
        override fun toString() = "OnFaqClicked"
    }

    data object PrivacyPolicyClickedEvent : PaymentEvent {
        override fun toString() = "OnPrivacyPolicyClicked"
    }

    data object RightOfWithdrawalClickedEvent : PaymentEvent {
        override fun toString() = "OnRightOfWithdrawalClicked"
    }

    /**
     * As a data class, two selections compare equal only when their models are equal, and the
     * label prints the whole model.
     */
    data class SubscriptionPlanSelectedEvent(val model: SubscriptionPlanUiModel) : PaymentEvent {
        override fun toString() = "OnSubscriptionPlanSelected(model=$model)"
    }

    data object TermsClickedEvent : PaymentEvent {
        override fun toString() = "OnTermsClicked"
    }

    data class PaymentFinishedEvent(val result: PaymentResult) : PaymentEvent {
        override fun toString() = "PaymentFinished(result=$result)"
    }

    data object PaymentMethodsClickedEvent : PaymentEvent {
        override fun toString() = "PaymentMethodsClicked"
    }

    data object PaymentTimeoutCtaClickedEvent : PaymentEvent {
        override fun toString() = "PaymentTimeoutCtaClicked"
    }

    data object RetryEvent : PaymentEvent {
        override fun toString() = "Retry"
    }

    data object ViewMorePlansClickedEvent : PaymentEvent {
        override fun toString() = "ViewMorePlansClicked"
    }

    data object WalletAddNewCardClickedEvent : PaymentEvent {
        override fun toString() = "WalletAddNewCardClicked"
    }

    data object WalletDismissedEvent : PaymentEvent {
        override fun toString() = "WalletDismissed"
    }

    /**
     * Carries the selected item's Int hash instead of the item itself, plus whether the selection
     * came from the payment button.
     */
    data class WalletItemSelectedEvent(val itemHash: Int, val isOriginPaymentButton: Boolean) : PaymentEvent {
        override fun toString() = "WalletItemSelected(itemHash=$itemHash, isOriginPaymentButton=$isOriginPaymentButton)"
    }
}
