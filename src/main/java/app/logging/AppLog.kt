package app.logging

import timber.log.Timber

/**
 * The app's log for plain messages, by level; entries go to Timber.
 */
object AppLog {
    fun info(message: String) = Timber.i(message)

    fun error(message: String) = Timber.e(message)
}
