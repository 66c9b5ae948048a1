/*
 * Wraps a Tracker; AddressViewModel sends all its events through the held instance.
 */
package app.address.confirmoutdoor

import app.analytics.Tracker

class TrackerHolder(val tracker: Tracker)
