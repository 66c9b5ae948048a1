/*
 * Wraps a Tracker and exposes it unchanged through the tracker property.
 */
package com.melvotec.consumer.feature.zenterio.v2

import app.analytics.Tracker

internal class TrackerHolder(private val trackerManager: Tracker) {
    val tracker: Tracker get() = trackerManager
}
