/*
 * Contract for a suspending step that synchronises Adyen configuration with checkout.
 */
package checkout.flow

interface AdyenSyncAction {
    suspend fun syncAdyenConfiguration()
}
