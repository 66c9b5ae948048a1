/*
 * Adyen helpers: find the first payment method of a given type, and convert an Amount value from
 * hundredths to a Double, e.g. 1234 to 12.34.
 */
package app.payment

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import java.math.BigDecimal

fun PaymentMethodsApiResponse.findPaymentMethod(type: String): PaymentMethod? {
    return paymentMethods?.find { it.type == type }
}

fun Amount.toMajorUnits(): Double {
    // Scale 2 here makes the later divide by 100 exact, so it cannot throw for a non-terminating
    // result.
    val valueBigDecimal = value.toBigDecimal().setScale(2)
    val valueInMajorUnits = valueBigDecimal.divide(BigDecimal(100))
    return valueInMajorUnits.toDouble()
}
