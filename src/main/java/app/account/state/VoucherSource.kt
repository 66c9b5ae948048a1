/*
 * Declares a suspending check for whether an active order exists.
 */
package app.account.state

interface VoucherSource {

    suspend fun hasActiveOrder(): Boolean
}
