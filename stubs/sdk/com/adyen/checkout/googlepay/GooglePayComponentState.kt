// Stand-in for Adyen Checkout v5's GooglePayComponentState (com.adyen.checkout.googlepay.GooglePayComponentState; Adyen Checkout v5 is not served
// by any registry): the GooglePay component's state, with its payment data. No payment is made.
package com.adyen.checkout.googlepay

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState

data class GooglePayComponentState(
    override val data: PaymentComponentData,
) : PaymentComponentState
