/*
 * Wraps Adyen's redirect component. create gets a component from its provider for the activity,
 * configuration and callback. launcher then hands each action and activity to that component's
 * handleAction.
 */
package redirect

import actionhandler.ActionLauncher
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ActionComponentCallback
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.redirect.RedirectComponent
import com.adyen.checkout.redirect.RedirectConfiguration

/** Runs a redirect action a payment answers with through Adyen's redirect component, reporting to the callback. */
class RedirectActionHandler private constructor(
    private val component: RedirectComponent,
) {

    /**
     * The launcher only forwards the action. What comes of it is reported through the callback
     * given to create, not through this property.
     */
    val launcher = ActionLauncher<Action> { action, activity -> component.handleAction(action, activity) }

    companion object Factory {
        /**
         * The constructor is private, so create is the only way to build a handler, and each
         * handler holds a component made for the activity passed here.
         */
        fun create(
            activity: ComponentActivity,
            adyenConfiguration: RedirectConfiguration,
            callback: ActionComponentCallback,
        ) = RedirectActionHandler(RedirectComponent.PROVIDER.get(activity, adyenConfiguration, callback))
    }
}
