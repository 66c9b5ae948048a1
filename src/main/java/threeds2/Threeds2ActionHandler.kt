package threeds2

import actionhandler.ActionLauncher
import androidx.activity.ComponentActivity
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.action.Action

/** Runs a 3D Secure 2 action a card payment answers with through Adyen's 3DS2 component, reporting to the callback. */
class Threeds2ActionHandler private constructor(
    private val component: Adyen3DS2Component,
) {

    val launcher = ActionLauncher<Action> { action, activity -> component.handleAction(action, activity) }

    companion object Factory {
        fun create(
            activity: ComponentActivity,
            adyenConfiguration: Adyen3DS2Configuration,
            callback: ActionComponentCallback,
        ) = Threeds2ActionHandler(Adyen3DS2Component.PROVIDER.get(activity, adyenConfiguration, callback))
    }
}
