// Stand-in for Adyen Checkout v5's IdealComponentState (com.adyen.checkout.ideal.IdealComponentState; Adyen Checkout v5 is not served
// by any registry): the iDEAL component's state, with its payment data. No payment is made.
package com.adyen.checkout.ideal

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState

data class IdealComponentState(
    override val data: PaymentComponentData,
) : PaymentComponentState
