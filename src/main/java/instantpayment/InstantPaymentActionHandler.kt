/*
 * Wraps Adyen's instant payment component in the shared component action handler, which routes
 * actions to the component's handleAction. The private constructor leaves the companion factory as
 * the way to build a handler. The factory gets the component from the provider with the activity,
 * the payment method, the configuration, the callback and the given key.
 */
package instantpayment

import actionhandler.ActionHandlerFactory
import actionhandler.ComponentActionHandler
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.instant.InstantComponentState
import com.adyen.checkout.instant.InstantPaymentComponent
import com.adyen.checkout.instant.InstantPaymentConfiguration

/**
 * Pays with a method that needs no details (PayPal, Klarna ...) through Adyen's instant component: the component
 * submits its state to the callback as soon as it is made.
 */
class InstantPaymentActionHandler private constructor(component: InstantPaymentComponent) :
    ComponentActionHandler<InstantPaymentComponent>(component, InstantPaymentComponent::handleAction) {

    /**
     * As the companion, the factory can be passed wherever an ActionHandlerFactory.Factory is
     * expected just by naming the class.
     */
    companion object Factory :
        ActionHandlerFactory.Factory<InstantPaymentConfiguration, InstantComponentState, InstantPaymentActionHandler> {
        /**
         * The callback handed in here is the one the component submits its state to.
         */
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
