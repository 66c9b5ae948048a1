/*
 * Holds a Tracker, which AddressCartResolver reads to send confirmation events.
 */
package app.location

import app.analytics.Tracker

class TrackerHolder(
    val tracker: Tracker,
)
