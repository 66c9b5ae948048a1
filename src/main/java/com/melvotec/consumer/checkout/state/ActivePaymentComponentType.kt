/*
 * Enumerates six payment component kinds; @Keep stops code shrinking from removing or renaming
 * them.
 */
package com.melvotec.consumer.checkout.state

import androidx.annotation.Keep

@Keep
internal enum class ActivePaymentComponentType {
    Redirect,
    ThreeDS2,
    Ideal,
    InstantPayment,
    PayByBank,
    GooglePay
}
