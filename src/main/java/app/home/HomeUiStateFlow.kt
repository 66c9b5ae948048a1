/*
 * A cold flow that turns each triple of layout tracking ids, first categories section size and
 * toolbar button state into home-viewed tracking content, adding the loaded address's coordinates.
 * Each collection collects the upstream through a new HomeUiStateCollector, which builds the
 * parameters and emits them downstream one for one. Nothing is cached between emissions.
 */
package app.home

import app.checkout3.HomeViewedEventsParameters
import app.checkout3.HomeViewedEventsTrackingContent
import app.ui.toolbar.ButtonState
import com.melvotec.consumer.feature.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeUiStateFlow(
    private val upstream: Flow<Triple<List<String>, Int, ButtonState?>>,
    private val dependencies: HomeViewModel
) : Flow<HomeViewedEventsTrackingContent> {

    override suspend fun collect(collector: FlowCollector<HomeViewedEventsTrackingContent>) {
        upstream.collect(HomeUiStateCollector(collector, dependencies))
    }

    class HomeUiStateCollector(
        private val collector: FlowCollector<HomeViewedEventsTrackingContent>,
        private val dependencies: HomeViewModel
    ) : FlowCollector<Triple<List<String>, Int, ButtonState?>> {
        override suspend fun emit(value: Triple<List<String>, Int, ButtonState?>) {
            val (layoutTrackingIds, firstCategorySectionSize, buttonState) = value
            
            // The repository is queried again for every triple. If it returns null or an address
            // without a coordinate, latitude and longitude are both sent as null.
            val address = dependencies.addressRepository.loadAddresses()
            val latitude = address?.coordinate?.latitude
            val longitude = address?.coordinate?.longitude

            val parameters = HomeViewedEventsParameters(
                layoutTrackingIds = layoutTrackingIds,
                firstCategorySectionSize = firstCategorySectionSize,
                toolbarButtonStates = buttonState,
                latitude = latitude,
                longitude = longitude
            )

            collector.emit(HomeViewedEventsTrackingContent(parameters))
        }
    }
}
