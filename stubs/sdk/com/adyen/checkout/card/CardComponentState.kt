// Stand-in for Adyen Checkout v5's CardComponentState (com.adyen.checkout.card.CardComponentState;
// Adyen Checkout v5 is not served by any registry): a card component's state, with the card's last four digits.
// No payment is made.
package com.adyen.checkout.card

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState

data class CardComponentState(
    override val data: PaymentComponentData,
    val lastFourDigits: String?,
) : PaymentComponentState
