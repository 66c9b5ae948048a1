package actionhandler

import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod

/**
 * Makes the payment action handler of one payment method through that handler's Factory: the handler starts the
 * method's component on the activity, reporting to the view model's callback.
 */
object ActionHandlerFactory {

    /** A handler's maker. newIntentKey tells apart each component made, so a new one never takes an old one's place. */
    fun interface Factory<C, S : PaymentComponentState, H> {
        fun create(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            adyenConfiguration: C,
            callback: ComponentCallback<S>,
            newIntentKey: String,
        ): H
    }

    /** A handler whose component takes no intent (Google Pay's result comes back as an activity result) is made with no key. */
    fun <C, S : PaymentComponentState, H> create(
        factory: Factory<C, S, H>,
        activity: ComponentActivity,
        paymentMethod: PaymentMethod,
        adyenConfiguration: C,
        callback: ComponentCallback<S>,
        newIntentKey: String = "",
    ): H = factory.create(activity, paymentMethod, adyenConfiguration, callback, newIntentKey)
}
