/*
 * Turns routes emitted by the activity's view model into navigation: the picker and OTP
 * verification routes start activities through the activity's launchers, an OtpCode route returns
 * its code as the result, and any other route navigates and then closes the screen.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity
import kotlinx.coroutines.flow.collectLatest

class RouteNavigator(private val activity: PhoneNumberActivity) {

    suspend fun observeRoutes() {
        // collectLatest cancels the previous route's block when a new one arrives, and this call
        // suspends while the flow is active.
        activity.viewModel.events.collectLatest { route ->
            when (route) {
                Route.CountryCodeList -> activity.phoneLauncher.launch(Route.CountryCodeList.toIntent(activity))
                is Route.OtpVerification -> activity.verifyLauncher.launch(route.toIntent(activity))
                // The verified channel goes back to the screen that opened this one as the result.
                is Route.OtpCode -> {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_OTP_CHANNEL", route.code))
                    activity.finish()
                }
                else -> {
                    route.navigate(activity, CaseInvoker1Arg(0))
                    activity.finish()
                }
            }
        }
    }
}
