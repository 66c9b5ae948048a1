/*
 * Wraps an Adyen Pay-by-Bank component in the shared ComponentActionHandler and passes
 * PayByBankComponent::handleAction as the function that handles actions on it. The constructor is
 * private, so instances come only from the companion's create. Through the Factory interface,
 * ActionHandlerFactory code can build the handler from the activity, payment method,
 * configuration, callback and key.
 */
package wallet

import actionhandler.ActionHandlerFactory
import actionhandler.ComponentActionHandler
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.paybybank.PayByBankComponent
import com.adyen.checkout.paybybank.PayByBankComponentState
import com.adyen.checkout.paybybank.PayByBankConfiguration

/** Pays by bank through Adyen's Pay-by-Bank component, which submits its state to the callback once it is made. */
class WalletActionHandler private constructor(component: PayByBankComponent) :
    ComponentActionHandler<PayByBankComponent>(component, PayByBankComponent::handleAction) {

    companion object Factory :
        ActionHandlerFactory.Factory<PayByBankConfiguration, PayByBankComponentState, WalletActionHandler> {
        /**
         * Builds the handler around whatever component PROVIDER.get returns for these arguments,
         * with newIntentKey passed as that component's key.
         */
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
