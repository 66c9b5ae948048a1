/*
 * Starts an Adyen Drop-In payment for subscriptions. launchPayment first saves its token, stored
 * payment id and store-details arguments in fields. It then builds one Amount shared by the card,
 * Google Pay and Drop-In configurations, and parses the payment-methods JSON. Finally it hands
 * these to DropIn.startPayment, with SubscriptionsDropInService as the service class. The
 * overridden inProgress, paymentData and resultCode properties read and write those same three
 * fields, so setting them overwrites what launchPayment stored.
 */
package actioncomponent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.core.Environment
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.melvotec.consumer.library.paymentsubscriptions.SubscriptionsDropInService
import java.math.BigDecimal
import java.util.Locale
import org.json.JSONObject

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
        // These fields are what the overridden properties at the end of the class read back.
        this.token = token
        this.storedPaymentId = storedPaymentId
        storeDetails = details

        val paymentAmount = Amount()
        paymentAmount.currency = currency
        paymentAmount.value = amount.toMinorUnits()

        // Every configuration below and the Google Pay environment choice follow this single
        // value.
        val environment = Environment.TEST

        // The card form requires a holder name and hides the store-payment checkbox.
        val configuration = CardConfiguration.Builder(Locale.getDefault(), environment, apiKey)
            .setAmount(paymentAmount)
            .setHolderNameRequired(true)
            .setShowStorePaymentField(false)
            .build()

        // 3 selects the Google Pay test environment, 1 production
        val googlePayEnvironment = if (environment == Environment.TEST) 3 else 1

        val googlePayConfiguration = GooglePayConfiguration.Builder(Locale.getDefault(), environment, apiKey)
            .setAmount(paymentAmount)
            .setGooglePayEnvironment(googlePayEnvironment)
            .build()

        // One Google Pay configuration serves both "googlepay" and "paywithgoogle" methods.
        val actionConfiguration = DropInConfiguration.Builder(activity, environment, apiKey)
            .setAmount(paymentAmount)
            .addCardConfiguration(configuration)
            .addGooglePayConfiguration(googlePayConfiguration)
            .build()

        // config must hold a payment-methods API response as JSON text; JSONObject throws
        // JSONException on malformed text, and that exception leaves launchPayment before Drop-In
        // starts.
        val paymentMethodsConfig = PaymentMethodsConfig(
            PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(config)),
            actionConfiguration
        )

        // Drop-In is launched through resultLauncher, so its outcome reaches the activity's
        // registered result callback rather than being returned here.
        DropIn.startPayment(
            activity,
            resultLauncher,
            paymentMethodsConfig.paymentMethods,
            paymentMethodsConfig.configuration,
            SubscriptionsDropInService::class.java
        )
    }

    /**
     * Backed by storeDetails, so reading it right after launchPayment yields the details argument.
     */
    override var inProgress: Boolean
        get() = storeDetails
        set(value) {
            storeDetails = value
        }

    /**
     * Backed by storedPaymentId, the same field launchPayment fills from its storedPaymentId
     * argument.
     */
    override var paymentData: String?
        get() = storedPaymentId
        set(value) {
            storedPaymentId = value
        }

    /**
     * Backed by token, so after launchPayment it returns the token passed in until something
     * assigns it.
     */
    override var resultCode: String?
        get() = token
        set(value) {
            token = value
        }
}
