/*
 * Wraps a flow of home UI states so that collectors see only some of them. On each collect call,
 * upstream values go through a new FilteredCollector, which either forwards each value downstream
 * or drops it. No state is shared between collections.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilteredHomeEventFlow(private val upstream: Flow<HomeUiState>) : Flow<HomeUiState> {
    override suspend fun collect(collector: FlowCollector<HomeUiState>) {
        upstream.collect(FilteredCollector(collector))
    }

    // Passes on only ready states that have a delivery options button and some home content
    private class FilteredCollector(private val downstream: FlowCollector<HomeUiState>) : FlowCollector<HomeUiState> {
        override suspend fun emit(value: HomeUiState) {
            // A ready state whose toolbar state is null fails the safe call and is dropped, in the
            // same way as one with an empty content list.
            if (value is HomeUiState.Ready &&
                value.toolbarState?.deliveryOptionsButtonState != null &&
                value.homeContents.isNotEmpty()
            ) {
                downstream.emit(value)
            }
        }
    }
}
