/*
 * Holds the Tracker that MapViewModel uses for all its analytics calls.
 */
package app.map2

import app.analytics.Tracker

class MapAnalyticsHolder(val tracker: Tracker)
