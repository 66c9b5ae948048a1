/*
 * Wraps one Tracker, exposed publicly as trackerManager.
 */
package subscriptioncancel

import app.analytics.Tracker

class TrackerHolder(val trackerManager: Tracker)
