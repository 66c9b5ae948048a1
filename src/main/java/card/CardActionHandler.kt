/*
 * Wraps an Adyen iDEAL component in a ComponentActionHandler, handing it
 * IdealComponent::handleAction as the way actions reach the component. The constructor is private,
 * so instances come from the companion Factory.
 */
package card

import actionhandler.ActionHandlerFactory
import actionhandler.ComponentActionHandler
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.ideal.IdealComponent
import com.adyen.checkout.ideal.IdealComponentState
import com.adyen.checkout.ideal.IdealConfiguration

/** Pays with iDEAL through Adyen's iDEAL component, which submits its state to the callback once it is made. */
class CardActionHandler private constructor(component: IdealComponent) :
    ComponentActionHandler<IdealComponent>(component, IdealComponent::handleAction) {

    companion object Factory :
        ActionHandlerFactory.Factory<IdealConfiguration, IdealComponentState, CardActionHandler> {
        /**
         * Gets the component from Adyen's provider, bound to the activity, payment method,
         * configuration and callback, with newIntentKey passed on as the provider's key; the
         * result goes straight into the handler.
         */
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
