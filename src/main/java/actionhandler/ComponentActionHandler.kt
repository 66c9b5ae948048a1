package actionhandler

import android.app.Activity
import android.content.Intent
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.IntentHandlingComponent

/**
 * A payment method's handler over its Adyen component: the actions the payment answers with go to the component
 * through actionExecutor, and the intent a redirect returns with through invoke (the activity's new-intent hand-off).
 */
abstract class ComponentActionHandler<T : IntentHandlingComponent>(
    private val component: T,
    handleAction: T.(Action, Activity) -> Unit,
) : (Intent) -> Unit {

    val actionExecutor = ActionExecutor { action, activity -> component.handleAction(action, activity) }

    override fun invoke(intent: Intent) = component.handleIntent(intent)
}
