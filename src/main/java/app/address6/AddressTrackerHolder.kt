package app.address6

import app.analytics.Tracker

/**
 * Keeps the tracker private and adds no members.
 */
class AddressTrackerHolder(private val tracker: Tracker)
