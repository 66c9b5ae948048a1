package app.fees3

import kotlinx.coroutines.flow.Flow

/**
 * Supplies fee alerts to callers as a Flow from getAlerts.
 */
interface FeeAlertSource {
    fun getAlerts(): Flow<FeeAlert>
}
