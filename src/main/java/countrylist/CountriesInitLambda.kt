package countrylist

import com.melvotec.consumer.feature.usercountrylist.presentation.CountriesActivity
import navigation.RouteCallback

/**
 * Suspends until the routes flow ends or the caller is cancelled.
 */
internal suspend fun collectCountryRoutes(
    activity: CountriesActivity,
): Unit =
    activity.viewModel.routes.collect { route ->
        route.handle(
            activity,
            RouteCallback(0),
        )
    }
