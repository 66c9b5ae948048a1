/*
 * Exposes the constructor-injected analytics Tracker unchanged through its tracker property.
 */
package com.melvotec.consumer.feature.subscriptioncancel.reasons.v2

import app.analytics.Tracker
import javax.inject.Inject

class TrackerHolder @Inject constructor(trackerManager: Tracker) {
    val tracker = trackerManager
}
