/*
 * Holds one Tracker as a public read-only property.
 */
package app.category

import app.analytics.Tracker

class TrackerHolder(val tracker: Tracker)
