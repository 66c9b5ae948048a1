package instantpayment

import actionhandler.ActionExecutor
import actionhandler.ActionHandlerFactory
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.instant.InstantPaymentComponent
import com.adyen.checkout.instant.InstantPaymentConfiguration

/**
 * Pays with a method that needs no details (PayPal, Klarna ...) through Adyen's instant component: the component
 * submits its state to the callback as soon as it is made. The actions the payment answers with go to the component
 * through actionExecutor, and the intent a redirect returns with through invoke (the activity's new-intent hand-off).
 */
class InstantPaymentActionHandler private constructor(
    private val component: InstantPaymentComponent,
) : (Intent) -> Unit {

    val actionExecutor = ActionExecutor { action, activity -> component.handleAction(action, activity) }

    override fun invoke(intent: Intent) = component.handleIntent(intent)

    companion object Factory :
        ActionHandlerFactory.Factory<InstantPaymentConfiguration, InstantComponentState, InstantPaymentActionHandler> {
        override fun create(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            adyenConfiguration: InstantPaymentConfiguration,
            callback: ComponentCallback<InstantComponentState>,
            newIntentKey: String,
        ) = InstantPaymentActionHandler(
            InstantPaymentComponent.PROVIDER.get(
                activity = activity,
                paymentMethod = paymentMethod,
                configuration = adyenConfiguration,
                callback = callback,
                key = newIntentKey,
            )
        )
    }
}
