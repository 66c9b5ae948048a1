package card

import actionhandler.ActionExecutor
import actionhandler.ActionHandlerFactory
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.ideal.IdealConfiguration

/**
 * Pays with iDEAL through Adyen's iDEAL component, which submits its state to the callback once it is made. The actions
 * the payment answers with go to the component through actionExecutor, and the intent the bank's redirect returns with
 * through invoke (the activity's new-intent hand-off).
 */
class CardActionHandler private constructor(
    private val component: IdealComponent,
) : (Intent) -> Unit {

    val actionExecutor = ActionExecutor { action, activity -> component.handleAction(action, activity) }

    override fun invoke(intent: Intent) = component.handleIntent(intent)

    companion object Factory :
        ActionHandlerFactory.Factory<IdealConfiguration, IdealComponentState, CardActionHandler> {
        override fun create(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            adyenConfiguration: IdealConfiguration,
            callback: ComponentCallback<IdealComponentState>,
            newIntentKey: String,
        ) = CardActionHandler(
            IdealComponent.PROVIDER.get(
                activity = activity,
                paymentMethod = paymentMethod,
                configuration = adyenConfiguration,
                callback = callback,
                key = newIntentKey,
            )
        )
    }
}
