package app.address6

import app.analytics.Tracker

/**
 * The form's tracker; it adds no members.
 */
class AddressTrackerHolder(val tracker: Tracker)
