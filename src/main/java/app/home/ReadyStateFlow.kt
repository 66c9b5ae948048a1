/*
 * Collecting it collects the filtered home flow through a new ReadyStateCollector, so each
 * upstream state yields exactly one triple, in the same order.
 */
package app.home

import app.ui.toolbar.ButtonState
import com.melvotec.consumer.feature.home.HomeState
import com.melvotec.consumer.feature.home.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Ready home state to its layout tracking ids, the size of the first categories section
 * and the delivery options button state.
 */
class ReadyStateFlow(
    private val upstream: FilteredHomeEventFlow
) : Flow<Triple<List<String>, Int, ButtonState?>> {

    override suspend fun collect(collector: FlowCollector<Triple<List<String>, Int, ButtonState?>>) {
        upstream.collect(ReadyStateCollector(collector))
    }

    class ReadyStateCollector(
        private val collector: FlowCollector<Triple<List<String>, Int, ButtonState?>>
    ) : FlowCollector<HomeState> {
        override suspend fun emit(value: HomeState) {
            // The cast throws ClassCastException for any state that is not Ready, so the upstream
            // must deliver only Ready states. The !! below likewise throws when toolbarState is
            // null.
            val state = value as HomeState.Ready
            
            val layoutTrackingIds = state.homeContents.map { it.layoutTrackingId }
            val buttonState = state.toolbarState!!.deliveryOptionsButtonState

            // Only the first CategoriesSection counts. Contents of [another section, categories
            // with 5 items, categories with 3 items] give 5. No categories section, or null items,
            // gives 0.
            val firstCategorySectionSize = state.homeContents.filterIsInstance<Section.CategoriesSection>().firstOrNull()?.items?.size ?: 0

            collector.emit(Triple(layoutTrackingIds, firstCategorySectionSize, buttonState))
        }
    }
}
