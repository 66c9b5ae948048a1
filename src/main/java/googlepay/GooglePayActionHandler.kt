package googlepay

import actionhandler.ActionHandlerFactory
import actionhandler.ActionLauncher
import android.content.Intent
import androidx.activity.ComponentActivity
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.googlepay.GooglePayConfiguration

/**
 * Pays with Google Pay through Adyen's Google Pay component: launcher starts the Google Pay screen for the given
 * request code, and the screen's result goes back to the component through invoke (the activity's result hand-off).
 */
class GooglePayActionHandler private constructor(
    private val component: GooglePayComponent,
) : (Int, Intent?) -> Unit {

    val launcher = ActionLauncher<Int> { requestCode, activity -> component.startGooglePayScreen(activity, requestCode) }

    override fun invoke(resultCode: Int, data: Intent?) = component.handleActivityResult(resultCode, data)

    companion object Factory :
        ActionHandlerFactory.Factory<GooglePayConfiguration, GooglePayComponentState, GooglePayActionHandler> {
        override fun create(
            activity: ComponentActivity,
            paymentMethod: PaymentMethod,
            adyenConfiguration: GooglePayConfiguration,
            callback: ComponentCallback<GooglePayComponentState>,
            newIntentKey: String,
        ) = GooglePayActionHandler(
            GooglePayComponent.PROVIDER.get(
                activity = activity,
                paymentMethod = paymentMethod,
                configuration = adyenConfiguration,
                callback = callback,
            )
        )
    }
}
