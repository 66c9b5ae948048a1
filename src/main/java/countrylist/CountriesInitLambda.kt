package countrylist

import com.melvotec.consumer.feature.usercountrylist.presentation.CountriesActivity
import app.compose.content.CaseInvoker1Arg

/**
 * Suspends until the routes flow ends or the caller is cancelled.
 */
internal suspend fun collectCountryRoutes(
    activity: CountriesActivity,
): Unit =
    activity.viewModel.routes.collect { route ->
        route.navigate(
            activity,
            CaseInvoker1Arg(0),
        )
    }
