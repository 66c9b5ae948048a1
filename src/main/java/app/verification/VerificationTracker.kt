/*
 * Wraps a Tracker and exposes it unchanged as a public read-only property.
 */
package app.verification

import app.analytics.Tracker

class VerificationTracker(
    tracker: Tracker
) {

    val tracker = tracker

}
