/*
 * Groups an API key, a config string, plain and tokenized payment methods, and an optional
 * default.
 */
package app.voucher.model

data class PaymentMethodsV2(
    val apiKey: String,
    val adyenConfig: String,
    val paymentMethods: ArrayList<PaymentMethod>,
    val tokenizedPaymentMethods: ArrayList<TokenizedPaymentMethod>,
    val defaultPaymentMethod: DefaultPaymentMethod?
)
