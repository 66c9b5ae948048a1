/*
 * Suspends while collecting the view model's eventsFlow, passing each destination to navigate with
 * the fragment.
 */
package wellaria.ui

import com.melvotec.consumer.feature.wellaria.WellaRiaFragment

internal class ActionsCollector(
    private val fragment: WellaRiaFragment,
) {
    suspend fun collect() {
        val events = fragment.viewModel.eventsFlow
        events.collect { event ->
            event.navigate(fragment)
        }
    }
}
