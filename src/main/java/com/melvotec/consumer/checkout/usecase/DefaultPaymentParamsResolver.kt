/*
 * Builds the full set of Adyen component configurations for checkout from two remote lookups. The
 * remote cart is turned into payment params, and the payment methods response supplies the client
 * key and the raw API response. resolvePaymentParams fetches the cart first and the methods
 * second, returning an Error that names whichever step failed, so the methods are never requested
 * when the cart is missing. On success it stores the payment params in the delivery view model's
 * saved state, then builds seven configurations that share locale, environment, client key and
 * total amount, and returns them in one Success value.
 */
package com.melvotec.consumer.checkout.usecase

import app.checkout4.CheckoutError
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.Environment
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.adyen.checkout.ideal.IdealConfiguration
import com.adyen.checkout.instant.InstantPaymentConfiguration
import com.adyen.checkout.paybybank.PayByBankConfiguration
import com.adyen.checkout.redirect.RedirectConfiguration
import app.checkout.delivery.DeliveryViewModel
import app.payment.toRequest
import app.cart.remote.BillingClient
import app.checkout.payment.CheckoutServiceConfig
import java.util.Locale

internal class DefaultPaymentParamsResolver(
    config: CheckoutServiceConfig,
    private val getPaymentMethods: PaymentMethodsFetcher,
    private val stateHolder: DeliveryViewModel,
    private val remoteCartRepository: BillingClient
) : PaymentParamsResolver {

    override suspend fun resolvePaymentParams(): PaymentParamsResolver.ResolutionResult {
        // A null cart stops resolution here with GetRemoteCart, and nothing is written to saved
        // state in that case.
        val remoteCart = remoteCartRepository.isEligible(false)
            ?: return PaymentParamsResolver.ResolutionResult.Error(CheckoutError.GetRemoteCart)

        // getOrNull turns any failure from the fetcher into null, so the cause is dropped and only
        // GetPaymentMethods is reported.
        val paymentMethods = getPaymentMethods(false).getOrNull()
            ?: return PaymentParamsResolver.ResolutionResult.Error(CheckoutError.GetPaymentMethods)
        val paymentParams = remoteCart.toRequest()
        // One amount, taken from the converted cart, is set on every configuration below so all
        // components work with the same total.
        val totalAmount = paymentParams.adyenTotalAmount
        // Written under the key payment_params only after both fetches succeed, so a failed
        // resolution leaves any earlier stored value untouched.
        stateHolder.savedStateHandle["payment_params"] = paymentParams
        // Every builder below gets this same environment, together with the default locale and the
        // client key from the methods response.
        val environment = Environment.EUROPE

        val cardConfiguration = CardConfiguration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            // Card entry requires a holder name, offers the field for storing the card, and hides
            // the component's own submit button.
            setHolderNameRequired(true)
            setShowStorePaymentField(true)
            setSubmitButtonVisible(false)
            build()
        }
        val googlePayConfiguration = GooglePayConfiguration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            setGooglePayEnvironment(1)
            build()
        }
        val redirectConfiguration = RedirectConfiguration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            build()
        }
        val adyen3DS2Configuration = Adyen3DS2Configuration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            build()
        }
        val instantPaymentConfiguration = InstantPaymentConfiguration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            build()
        }
        val idealConfiguration = IdealConfiguration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            build()
        }
        val payByBankConfiguration = PayByBankConfiguration.Builder(
            shopperLocale = Locale.getDefault(),
            environment = environment,
            clientKey = paymentMethods.apiKey
        ).run {
            setAmount(totalAmount)
            build()
        }

        // The paymentParams returned here are the same object that was just stored in saved state.
        return PaymentParamsResolver.ResolutionResult.Success(
            apiResponse = paymentMethods.apiResponse,
            cardConfiguration = cardConfiguration,
            googlePayConfiguration = googlePayConfiguration,
            redirectConfiguration = redirectConfiguration,
            adyen3ds2Configuration = adyen3DS2Configuration,
            instantPaymentConfiguration = instantPaymentConfiguration,
            idealConfiguration = idealConfiguration,
            payByBankConfiguration = payByBankConfiguration,
            paymentParams = paymentParams,
        )
    }
}
