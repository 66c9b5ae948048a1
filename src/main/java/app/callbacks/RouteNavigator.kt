package app.callbacks

import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity
import kotlinx.coroutines.flow.collectLatest

class RouteNavigator(private val activity: PhoneNumberActivity) {

    suspend fun observeRoutes() {
        // collectLatest cancels handling of a route if a newer route arrives first.
        activity.viewModel.events.collectLatest { route ->
            when (route) {
                Route.CountryCodeList -> activity.phoneLauncher.launch(Route.CountryCodeList.toIntent(activity))
                is Route.OtpVerification -> activity.verifyLauncher.launch(route.toIntent(activity))
                else -> {
                    route.navigate(activity, CaseInvoker1Arg(0))
                    activity.finish()
                }
            }
        }
    }
}
