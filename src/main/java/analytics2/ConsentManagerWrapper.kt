/*
 * Wraps a Segment ConsentManager: start it, signal consent changes, expose it.
 */
package analytics2

import com.segment.analytics.kotlin.consent.ConsentManager

interface ConsentManagerWrapper {
    fun start()
    fun notifyConsentChanged()
    fun getConsentManager(): ConsentManager
}
