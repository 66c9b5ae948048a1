/*
 * Holds an analytics Tracker in a public property and adds no behaviour of its own.
 */
package com.melvotec.consumer.feature.userupdatename

import app.analytics.Tracker

class UserUpdateNameTracker(val tracker: Tracker)
