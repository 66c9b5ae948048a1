/*
 * Suspends while collecting navigation routes from the view model's events channel. A country
 * result closes the activity with the picked code, back closes it without a result, and any other
 * route navigates onward from this activity.
 */
package countrylist

import com.melvotec.consumer.feature.usercountrylist.presentation.CountriesActivity
import android.app.Activity
import android.content.Intent
import app.compose.content.CaseInvoker1Arg
import com.melvotec.consumer.commonsui.base.Route

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun collectCountryRoutes(
    activity: CountriesActivity,
): Unit =
    activity.viewModel.eventsChannel.collect { route ->
        // The picked dialing code goes back to the phone-number screen as the result.
        when (route) {
            is Route.CountryResult -> {
                // The code travels to the caller as an extra under KEY_COUNTRY_CODE, marked
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_COUNTRY_CODE", route.code))
                // Finishing only after setResult lets the caller receive that result.
                activity.finish()
            }
            // The caller gets no result set here.
            Route.Back -> activity.finish()
            else -> route.navigate(
                activity,
                CaseInvoker1Arg(0),
            )
        }
    }
