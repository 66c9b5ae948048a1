/*
 * Wraps a Tracker so it can be passed around as one object.
 */
package app.mivivia

import app.analytics.Tracker

class SubscriptionTrackerHolder(
    val trackerManager: Tracker,
)
