package logging

import timber.log.Timber

/**
 * The app's log facade: messages and format arguments go to Timber.
 */
object Logger {
    /**
     * The logger handed to the API error handlers.
     */
    val shared: Logger get() = this

    /** The app's own log, as the API calls and the fingerprint capture name it. */
    val appLog: Logger get() = this

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    fun d(t: Throwable, message: String) = Timber.d(t, message)

    fun e(t: Throwable) = Timber.e(t)

    fun e(message: String, t: Throwable) = Timber.e(t, message)

    fun error(t: Throwable) = Timber.e(t)
}
