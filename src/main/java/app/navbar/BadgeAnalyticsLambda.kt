/*
 * Sends a section-viewed analytics event for the badge FAB whenever the PelleRen state becomes
 * visible with a new slug, and suspends while it collects.
 */
package app.navbar

import app.analytics.Screen
import app.analytics.events.SectionViewedTrackEvent
import app.pelleren.PelleRenState
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class BadgeAnalyticsLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        // Consecutive states with equal slugs are dropped, so Visible(a, in progress) then
        // Visible(a, completed) is tracked once, but Visible(a), hidden, Visible(a) is tracked
        // twice.
        viewModel.pelleRenStateProvider.uiState
            .distinctUntilChanged(
                areEquivalent = SlugEqualityPredicate(),
            )
            .collect { state ->
                if (state is PelleRenState.Visible) {
                    viewModel.navBarAnalytics.tracker.track(
                        SectionViewedTrackEvent(
                            componentContent = null,
                            componentName = "badge_fab",
                            componentPosition = state.state.slug,
                            componentValue = if (state.state.isCompleted) "completed" else "in_progress",
                            componentVariant = null,
                            eventOrigin = Screen.Home.instance.value,
                        ),
                    )
                }
            }
    }
}
