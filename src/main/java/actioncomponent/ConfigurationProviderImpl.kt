/*
 * Builds every payment-method configuration from one shared client key and amount. The decimal
 * value is converted to minor units once, and that same Amount goes into each builder. Each
 * builder also gets the device's default locale and the test environment. No path in the method
 * returns null, so callers of this implementation always receive a full Output.
 */
package actioncomponent

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.paybybank.PayByBankConfiguration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.instant.InstantPaymentConfiguration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.redirect.RedirectConfiguration
import com.adyen.checkout.core.Environment
import java.math.BigDecimal
import java.util.Locale

internal class ConfigurationProviderImpl : ConfigurationProvider {

    override fun createConfigurations(
        clientKey: String,
        currency: String,
        value: BigDecimal,
    ): ConfigurationProvider.Output? {
        // Converting once means all seven configurations quote the same figure; for example, 12.50
        // with EUR becomes Amount(EUR, 1250).
        val amount = Amount(currency, value.toMinorUnits())

        // The card setup requires the holder name, shows the store-payment field and passes false
        // to setEnableStoreDetails.
        val cardConfiguration = CardConfiguration.Builder(
            /* shopperLocale = */ Locale.getDefault(),
            /* environment = */ Environment.TEST,
            /* clientKey = */ clientKey,
        )
            .setAmount(amount)
            .setHolderNameRequired(true)
            .setShowStorePaymentField(true)
            .setEnableStoreDetails(false)
            .build()

        // Besides the amount, Google Pay is also given a fixed total price status.
        val googlePayConfiguration =
            GooglePayConfiguration.Builder(Locale.getDefault(), Environment.TEST, clientKey)
                .setAmount(amount)
                .setTotalPriceStatus(1)
                .build()

        // The remaining configurations differ only in type, and each receives just the shared
        // locale, environment, client key and amount.
        val redirectConfiguration = RedirectConfiguration.Builder(Locale.getDefault(), Environment.TEST, clientKey)
            .setAmount(amount)
            .build()

        val adyen3ds2Configuration = Adyen3DS2Configuration.Builder(Locale.getDefault(), Environment.TEST, clientKey)
            .setAmount(amount)
            .build()

        val instantPaymentConfiguration = InstantPaymentConfiguration.Builder(Locale.getDefault(), Environment.TEST, clientKey)
            .setAmount(amount)
            .build()

        val idealConfiguration = IdealConfiguration.Builder(Locale.getDefault(), Environment.TEST, clientKey)
            .setAmount(amount)
            .build()

        val payByBankConfiguration = PayByBankConfiguration.Builder(Locale.getDefault(), Environment.TEST, clientKey)
            .setAmount(amount)
            .build()

        return ConfigurationProvider.Output(
            cardConfiguration = cardConfiguration,
            googlePayConfiguration = googlePayConfiguration,
            redirectConfiguration = redirectConfiguration,
            adyen3ds2Configuration = adyen3ds2Configuration,
            instantPaymentConfiguration = instantPaymentConfiguration,
            idealConfiguration = idealConfiguration,
            payByBankConfiguration = payByBankConfiguration,
        )
    }
}
