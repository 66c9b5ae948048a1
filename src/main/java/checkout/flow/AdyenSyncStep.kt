/*
 * Contract for a suspending Adyen synchronisation step run through execute.
 */
package checkout.flow

interface AdyenSyncStep {
    suspend fun execute()
}
