package app.deals.ui

import app.analytics.Tracker

/**
 * Holds the [Tracker].
 */
class TrackerHolder(@JvmField val tracker: Tracker)
