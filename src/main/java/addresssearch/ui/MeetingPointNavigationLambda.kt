package addresssearch.ui

import app.analytics.Screen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import kotlinx.coroutines.withTimeout

private suspend fun meetingPointNavigationLambda(viewModel: AddressSearchViewModel) {
    // After 10 s withTimeout throws instead of returning null, so nothing is dispatched.
    val coordinate = withTimeout(10000L) {
        viewModel.permissionChecker.requestSingleLocation()
    }
    if (coordinate != null) {
        // Falls back to the search screen route when no origin was saved.
        val originRoute = viewModel.savedStateHandle
            .get<String>("tracking_origin_for_meeting_point")
            ?: Screen.Address.AddressSearch.route
        viewModel.dispatchRoute(Route.MeetingPoint(coordinate, originRoute))
    }
}
