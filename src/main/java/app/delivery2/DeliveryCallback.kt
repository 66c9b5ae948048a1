package app.delivery2

/**
 * Implementations give a timeout in milliseconds and a suspending execute whose result may be
 * null.
 */
interface DeliveryCallback {
    val timeoutMillis: Long
    suspend fun execute(refreshMode: RefreshMode): Any?
}
