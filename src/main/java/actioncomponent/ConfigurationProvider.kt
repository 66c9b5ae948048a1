/*
 * Declares the contract for turning a client key, currency code and decimal amount into one bundle
 * of payment-method configurations. Callers receive every configuration together in Output, or
 * null, which the return type allows.
 */
package actioncomponent

import com.adyen.checkout.paybybank.PayByBankConfiguration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.instant.InstantPaymentConfiguration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.redirect.RedirectConfiguration
import java.math.BigDecimal

interface ConfigurationProvider {

    /**
     * Groups the seven method configurations so that a caller gets all of them from a single call.
     */
    data class Output(
        val cardConfiguration: CardConfiguration,
        val googlePayConfiguration: GooglePayConfiguration,
        val redirectConfiguration: RedirectConfiguration,
        val adyen3ds2Configuration: Adyen3DS2Configuration,
        val instantPaymentConfiguration: InstantPaymentConfiguration,
        val idealConfiguration: IdealConfiguration,
        val payByBankConfiguration: PayByBankConfiguration,
    )

    /**
     * value is a decimal amount in major units, such as 12.50.
     */
    fun createConfigurations(
        clientKey: String,
        currency: String,
        value: BigDecimal,
    ): Output?
}
