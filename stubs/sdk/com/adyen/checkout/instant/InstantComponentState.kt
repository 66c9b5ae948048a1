// Stand-in for Adyen Checkout v5's InstantComponentState (com.adyen.checkout.instant.InstantComponentState; Adyen Checkout v5 is not served
// by any registry): the instant-payment component's state, with its payment data. No payment is made.
package com.adyen.checkout.instant

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState

data class InstantComponentState(
    override val data: PaymentComponentData,
) : PaymentComponentState
