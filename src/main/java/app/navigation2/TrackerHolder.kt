/*
 * Holds one Tracker reference, exposed as a read-only property.
 */
package app.navigation2

import app.analytics.Tracker

class TrackerHolder(val tracker: Tracker)
