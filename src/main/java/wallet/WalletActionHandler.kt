package wallet

import actionhandler.ActionExecutor
import actionhandler.ActionHandlerFactory
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.paybybank.PayByBankComponent
import com.adyen.checkout.paybybank.PayByBankComponentState
import com.adyen.checkout.paybybank.PayByBankConfiguration

/**
 * Pays by bank through Adyen's Pay-by-Bank component, which submits its state to the callback once it is made. The
 * actions the payment answers with go to the component through actionExecutor, and the intent the bank's redirect
 * returns with through invoke (the activity's new-intent hand-off).
 */
class WalletActionHandler private constructor(
    private val component: PayByBankComponent,
) : (Intent) -> Unit {

    val actionExecutor = ActionExecutor { action, activity -> component.handleAction(action, activity) }

    override fun invoke(intent: Intent) = component.handleIntent(intent)

    companion object Factory :
        ActionHandlerFactory.Factory<PayByBankConfiguration, PayByBankComponentState, WalletActionHandler> {
        override fun create(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            adyenConfiguration: PayByBankConfiguration,
            callback: ComponentCallback<PayByBankComponentState>,
            newIntentKey: String,
        ) = WalletActionHandler(
            PayByBankComponent.PROVIDER.get(
                activity = activity,
                paymentMethod = paymentMethod,
                configuration = adyenConfiguration,
                callback = callback,
                key = newIntentKey,
            )
        )
    }
}
