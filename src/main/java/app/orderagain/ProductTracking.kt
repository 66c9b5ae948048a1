/*
 * Wraps a Tracker and declares no members beyond it.
 */
package app.orderagain

import app.analytics.Tracker

class ProductTracking(val tracker: Tracker) {
}
