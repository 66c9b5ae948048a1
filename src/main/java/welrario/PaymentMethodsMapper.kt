/*
 * Converts a payment-methods response DTO into the PaymentMethodsV2 model. It copies the client
 * config fields and maps each plain, tokenized and default payment method entry into its model
 * type.
 */
package welrario

import app.voucher.model.DefaultPaymentMethod
import app.voucher.model.PaymentMethod
import app.voucher.model.PaymentMethodsV2
import app.voucher.model.TokenizedPaymentMethod
import com.melvotec.consumer.library.payments.model.PaymentMethodsResponseDto

fun PaymentMethodsResponseDto.toPaymentMethods(): PaymentMethodsV2 {
    val clientConfig = this.clientConfig
    val pm = this.wrapper
    // Both lists are rebuilt as new ArrayLists. A null tokenized-method name becomes an empty
    // string, and a missing default method stays null.
    return PaymentMethodsV2(
        apiKey = clientConfig.apiKey,
        adyenConfig = clientConfig.adyenConfig,
        paymentMethods = pm.paymentMethods.mapTo(ArrayList()) { PaymentMethod(type = it.type, name = it.name) },
        tokenizedPaymentMethods = pm.tokenizedPaymentMethods.mapTo(ArrayList()) { t ->
            TokenizedPaymentMethod(
                type = t.type,
                name = t.name.orEmpty(),
                brand = t.brand,
                token = t.token,
                tokenUniqueReference = t.tokenUniqueReference,
                cardExpiryMonth = t.cardExpiryMonth,
                cardExpiryYear = t.cardExpiryYear,
                cardLastFourDigits = t.cardLastFourDigits,
                subtitle = t.subtitle,
            )
        },
        defaultPaymentMethod = pm.defaultPaymentMethod?.let {
            DefaultPaymentMethod(
                tokenUniqueReference = it.tokenUniqueReference,
                type = it.type,
            )
        },
    )
}
