/*
 * Collects the fragment view model's eventFlow of RouteDestination values: PopRoute finishes the
 * host activity with a fade-out, and any other destination navigates itself from the fragment.
 */
package app.story

import kotlinx.coroutines.flow.FlowCollector
import com.melvotec.consumer.feature.story.StoryFragment
import app.navigation.RouteDestination

class StoryStateCollector(val fragment: StoryFragment) {
    suspend fun collect() {
        fragment.viewModel.eventFlow.collect(StoryStateEmitter(fragment))
    }

    class StoryStateEmitter(val fragment: StoryFragment) : FlowCollector<RouteDestination> {
        override suspend fun emit(value: RouteDestination) {
            when (value) {
                is RouteDestination.PopRoute -> {
                    fragment.requireActivity().finish()
                    // Follows finish so the closing uses 0 for enter and fade_out for exit.
                    fragment.requireActivity().overridePendingTransition(0, android.R.anim.fade_out)
                }

                else -> value.navigate(fragment)
            }
        }
    }
}
