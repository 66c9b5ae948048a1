package ki

import app.time.TimeSource

/**
 * Holds the TimeSource used by BadgesInteractor.
 */
class TimeProviderHolder(
    val timeProvider: TimeSource,
)
