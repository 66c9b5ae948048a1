package app.fees3

import app.flow2.ColdFlow

/**
 * Supplies fee alerts to callers as a ColdFlow from getAlerts.
 */
interface FeeAlertSource {
    fun getAlerts(): ColdFlow
}
