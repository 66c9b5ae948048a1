package ki

import app.clock.TimeSource

/**
 * Holds the TimeSource used by BadgesInteractor.
 */
class TimeProviderHolder(
    val timeProvider: TimeSource,
)
