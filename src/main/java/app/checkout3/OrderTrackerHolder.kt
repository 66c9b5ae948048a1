/*
 * Holds a single Tracker and keeps no other state.
 */
package app.checkout3

import app.analytics.Tracker

class OrderTrackerHolder(
    val tracker: Tracker
)
