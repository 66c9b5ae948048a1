/*
 * Holds a single Tracker and has no behaviour of its own.
 */
package app.checkout3

import app.analytics.Tracker

class ViewedEventsTrackerHolder(
    val tracker: Tracker
)
