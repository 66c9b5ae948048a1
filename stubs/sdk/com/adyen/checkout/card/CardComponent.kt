// Stand-in for Adyen Checkout v5's CardComponent (com.adyen.checkout.card.CardComponent; Adyen Checkout v5 is not served by any
// registry): the component its PROVIDER makes for the card payment method (or a saved card), with a plain card form (AdyenComponent): card number,
// expiry date and security code. Submitted, it checks the three fields (a card number of 12 to 19 digits that passes the Luhn
// check, an expiry date MM/YY not yet past, a security code of 3 or 4 digits), shows each mistake under its field, and hands a
// valid card's state to the callback: the method's type and the card's last four digits (the number goes nowhere else). There is
// no payment service here, so the action a payment answers with (3D Secure, a redirect) reports the payment refused to the
// callback (PaymentRefusal). No payment is made.
package com.adyen.checkout.card

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.PaymentRefusal
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import java.time.YearMonth

class CardComponent private constructor(
    private val paymentMethod: PaymentMethod,
    private val callback: ComponentCallback<CardComponentState>,
) {

    /** One field of the form: what is typed, and the message shown while it does not pass its check. */
    internal class Field(val label: String, private val message: String, private val valid: (String) -> Boolean) {
        var text by mutableStateOf("")
        var error by mutableStateOf<String?>(null)

        fun check() = valid(text.trim()).also { error = if (it) null else message }
    }

    internal val cardNumber = Field("Card number", "Enter a valid card number") { number ->
        val digits = number.replace(" ", "")
        digits.length in 12..19 && digits.all(Char::isDigit) && digits.reversed().mapIndexed { i, c ->
            (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it }
        }.sum() % 10 == 0
    }
    internal val expiryDate = Field("Expiry date", "Enter a valid expiry date (MM/YY)") { date ->
        Regex("(\\d{2})/(\\d{2})").matchEntire(date)?.destructured?.let { (month, year) ->
            month.toInt() in 1..12 && !YearMonth.of(2000 + year.toInt(), month.toInt()).isBefore(YearMonth.now())
        } == true
    }
    internal val securityCode = Field("Security code", "Enter a valid security code") { code ->
        code.length in 3..4 && code.all(Char::isDigit)
    }

    fun submit() {
        // Every field is checked, so all mistakes show at once.
        if (listOf(cardNumber, expiryDate, securityCode).map { it.check() }.all { it }) {
            val state = CardComponentState(
                PaymentComponentData(PaymentMethodDetails(paymentMethod.type, null)),
                cardNumber.text.replace(" ", "").takeLast(4),
            )
            callback.onStateChanged(state)
            callback.handleState(state)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleAction(action: Action, activity: Activity) = callback.onError(PaymentRefusal.error(paymentMethod.type))

    class Provider internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun get(
            fragment: Fragment,
            paymentMethod: PaymentMethod,
            configuration: CardConfiguration,
            callback: ComponentCallback<CardComponentState>,
        ) = CardComponent(paymentMethod, callback)

        /** A saved card's component, over the same form, as a card of the stored method's type. */
        @Suppress("UNUSED_PARAMETER")
        fun get(
            fragment: Fragment,
            storedPaymentMethod: StoredPaymentMethod,
            configuration: CardConfiguration,
            callback: ComponentCallback<CardComponentState>,
        ) = CardComponent(PaymentMethod(storedPaymentMethod.type, null), callback)
    }

    companion object {
        val PROVIDER = Provider()
    }
}
