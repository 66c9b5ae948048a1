/*
 * Plain wrapper exposing one Tracker through a read-only property.
 */
package tracking

import app.analytics.Tracker

class TrackerHolder(val tracker: Tracker)
