/*
 * Declares a suspending handler run after a quantity warning.
 */
package checkout.flow

internal interface QuantityWarningHandler {
    suspend fun handle()
}
