package app.executor2

import telemetry2.InternalLogger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Extension function for Runnable to log exceptions that occurred during task execution
 * 
 * @param t The exception that terminated execution, if any
 * @param logger The internal logger to use for error reporting
 */
@Suppress("TooGenericExceptionCaught")
internal fun Runnable?.logTaskException(t: Throwable?, logger: InternalLogger) {
    // t is set only when run throws directly. FutureTask-style tasks keep their failure inside the
    // Future, hence the check below.
    var errorToLog = t

    // If no throwable was provided but the Runnable is a completed Future, check its result
    if (errorToLog == null && this is Future<*> && isDone) {
        // isDone is true, so get() returns or throws at once instead of blocking.
        try {
            // For a completed Future, get() will either return a result or throw an exception
            get()
        } catch (e: CancellationException) {
            // Task was cancelled
            errorToLog = e
        } catch (e: ExecutionException) {
            // Task execution threw an exception - extract the cause
            errorToLog = e.cause
        } catch (e: InterruptedException) {
            // Thread was interrupted while waiting for the Future
            // Restore the interrupted status
            try {
                // The interrupt flag is restored for the worker thread, and nothing is logged for
                // this case.
                Thread.currentThread().interrupt()
            } catch (se: SecurityException) {
                // If we can't set the interrupt status, log this and continue
                logger.log(
                    InternalLogger.LogLevel.ERROR, InternalLogger.Category.MAINTAINER,
                    InterruptStateMessage, se
                )
            }
        }
    }

    // If we have an exception to log, report it through the logger
    errorToLog?.let {
        // An ExecutionException with a null cause leaves errorToLog null, so nothing is logged.
        logger.log(
            InternalLogger.LogLevel.ERROR,
            listOf(InternalLogger.Category.USER, InternalLogger.Category.TELEMETRY),
            UncaughtTaskMessage,
            it
        )
    }
}
