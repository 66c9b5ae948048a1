package actionhandler

import android.app.Activity
import com.adyen.checkout.components.core.action.Action

/** Runs a further step a payment answers with (a redirect, 3D Secure) on the activity. */
fun interface ActionExecutor {
    fun execute(action: Action, activity: Activity)
}
