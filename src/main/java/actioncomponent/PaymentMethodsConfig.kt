/*
 * Pairs a payment-methods API response with a drop-in configuration so the two travel together.
 */
package actioncomponent

import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

internal class PaymentMethodsConfig(
    val paymentMethods: PaymentMethodsApiResponse,
    val configuration: DropInConfiguration,
)
