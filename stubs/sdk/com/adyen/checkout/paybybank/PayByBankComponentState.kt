// Stand-in for Adyen Checkout v5's PayByBankComponentState (com.adyen.checkout.paybybank.PayByBankComponentState; Adyen Checkout v5 is not served
// by any registry): the Pay-by-Bank component's state, with its payment data. No payment is made.
package com.adyen.checkout.paybybank

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState

data class PayByBankComponentState(
    override val data: PaymentComponentData,
) : PaymentComponentState
