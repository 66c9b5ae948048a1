package app.cart.measurement

/**
 * Remote logger that send events to 3rd party service.
 */
interface RemoteLogger {
    fun info(message: String, attributes: Map<String, Any?> = emptyMap())
    fun error(message: String, e: Exception? = null, attributes: Map<String, Any?> = emptyMap())
    fun warn(message: String, attributes: Map<String, Any?> = emptyMap())
    /**
     * Takes no attributes map. Request details travel inside NetworkError instead.
     */
    fun networkError(error: NetworkError)
}
