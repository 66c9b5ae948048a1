/*
 * Wraps a single analytics Tracker as a public property.
 */
package app.navbar

import app.analytics.Tracker

class NavBarTracking(val tracker: Tracker)
