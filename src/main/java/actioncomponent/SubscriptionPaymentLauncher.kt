package actioncomponent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.melvotec.consumer.library.paymentsubscriptions.SubscriptionsDropInService
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONObject

/**
 * Holds the arguments of the latest launch in mutable fields, so each new launch overwrites the
 * previous one's values.
 */
class SubscriptionPaymentLauncher : PaymentLauncher {
    var token: String? = null
    var storedPaymentId: String? = null
    var storeDetails: Boolean = false

    override suspend fun launchPayment(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        apiKey: String,
        config: String,
        amount: BigDecimal,
        currency: String,
        token: String,
        storedPaymentId: String?,
        details: Boolean
    ) {
        this.token = token
        this.storedPaymentId = storedPaymentId
        storeDetails = details

        val paymentAmount = Amount()
        paymentAmount.currency = currency
        // The same Amount object goes to all three builders below, so every configuration carries
        // one total and currency.
        paymentAmount.value = AmountConverter.toMinorUnits(amount)

        // Read once so all builders and the Google Pay choice below use the same value.
        val environment = b8.e_2.d

        val cardBuilder = x7.e_2.a_2(Locale.getDefault(), environment, apiKey)
        cardBuilder.c(paymentAmount)
        cardBuilder.f = true
        cardBuilder.g = false
        val configuration = cardBuilder.a()

        // 3 selects the Google Pay test environment, 1 production
        val googlePayEnvironment = if (environment == b8.e_2.c) 3 else 1

        val googlePayBuilder = N8.e_2.a_2(Locale.getDefault(), environment, apiKey)
        googlePayBuilder.c(paymentAmount)
        googlePayBuilder.d(googlePayEnvironment)
        val googlePayConfiguration = googlePayBuilder.a()

        val actionBuilder = n8.g_2.a_2(environment, apiKey)
        actionBuilder.c(paymentAmount)
        val configurations = actionBuilder.f
        // One Google Pay configuration is stored under both "googlepay" and "paywithgoogle", so a
        // payment method listed under either type finds it.
        configurations["scheme"] = configuration
        configurations["googlepay"] = googlePayConfiguration
        configurations["paywithgoogle"] = googlePayConfiguration
        val actionConfiguration = actionBuilder.a()

        // JSONObject throws JSONException when config is not valid JSON; it propagates out of
        // launchPayment before anything is launched.
        val paymentMethodsConfig = PaymentMethodsConfig(
            PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(config)),
            actionConfiguration
        )

        n8.e_2.a(
            activity,
            resultLauncher,
            paymentMethodsConfig.paymentMethods,
            paymentMethodsConfig.configuration,
            SubscriptionsDropInService::class.java
        )
    }

    override fun isInProgress(): Boolean {
        return storeDetails
    }

    override fun setInProgress(inProgress: Boolean) {
        storeDetails = inProgress
    }

    override fun setRedirectUrl(redirectUrl: String?) {
        storedPaymentId = redirectUrl
    }

    override fun getRedirectUrl(): String? {
        return storedPaymentId
    }

    override fun setPaymentData(paymentData: String?) {
        token = paymentData
    }

    override fun getResultCode(): String? {
        return token
    }
}
