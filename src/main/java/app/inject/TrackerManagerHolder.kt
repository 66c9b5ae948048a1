/*
 * Holds a single Tracker, exposed as trackerManager.
 */
package app.inject

import app.analytics.Tracker

class TrackerManagerHolder(
    val trackerManager: Tracker,
)
