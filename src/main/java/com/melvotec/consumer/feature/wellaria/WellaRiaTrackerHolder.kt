/*
 * Wraps an analytics Tracker in a single value that can be passed on.
 */
package com.melvotec.consumer.feature.wellaria

import app.analytics.Tracker

class WellaRiaTrackerHolder(val tracker: Tracker)
