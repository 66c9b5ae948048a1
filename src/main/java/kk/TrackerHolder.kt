package kk

import app.analytics.Tracker

/**
 * Holds the tracker manager used on the cancellation reasons screen.
 */
class TrackerHolder(
    val trackerManager: Tracker,
)
