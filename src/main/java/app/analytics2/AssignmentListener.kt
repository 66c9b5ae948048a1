/*
 * Turns each Assignment it is invoked with into an experiment-viewed event holding its experiment,
 * flag and variation, and sends it through the provider's tracker.
 */
package app.analytics2

import app.analytics.events.ExperimentViewedTrackEvent
import cloud.eppo.logging.Assignment

class AssignmentListener(private val provider: FlagProviderImpl) : (Assignment) -> Unit {
    override fun invoke(assignment: Assignment) {
        provider.tracker.track(
            ExperimentViewedTrackEvent(
                assignment.experiment,
                assignment.featureFlag,
                assignment.variation
            )
        )
    }
}
