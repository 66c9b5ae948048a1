package actioncomponent

import checkout.PaymentConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

/**
 * Pairs a payment methods response with the configuration it is used with.
 */
internal class PaymentMethodsConfig(
    val paymentMethods: PaymentMethodsApiResponse,
    val configuration: PaymentConfiguration,
)
