/*
 * Runs an external command and returns its standard output as a string wrapped in Success, or
 * wraps any thrown error in Failure. The process gets one second to finish, checked by polling
 * exitValue, and is destroyed on timeout. A nonzero exit code also counts as a failure, and each
 * process stream is closed afterwards with close errors ignored.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object ProcessOutputReader {

    private const val TIMEOUT_MS = 1_000L
    private const val EXIT_VALUE_POLL_INTERVAL_MS = 100L
    private const val NO_ERROR = 0

    fun runCommand(command: List<String>): Outcome<String, Throwable> {
        return try {
            val output = Runtime.getRuntime().exec(command.toTypedArray()).let { process ->
                if (!process.waitForWithTimeoutCompat(TIMEOUT_MS)) {
                    process.destroy()
                    throw TimeoutException()
                }
                try {
                    if (process.exitValue() != NO_ERROR) {
                        throw Exception()
                    }

                    process.inputStream.use {
                        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                        String(it.readBytes())
                    }
                } finally {
                    runCatching { process.outputStream.close() }
                    runCatching { process.errorStream.close() }
                    runCatching { process.inputStream.close() }
                }
            }
            Success(output)
        } catch (e: Throwable) {
            Failure(e)
        }
    }

    private fun Process.waitForWithTimeoutCompat(timeoutMs: Long): Boolean {
        // Uses the monotonic clock, so wall-clock changes do not stretch or cut the timeout.
        val timeoutMonotonicNano = System.nanoTime()
        var remainingNano = TimeUnit.MILLISECONDS.toNanos(timeoutMs)

        while (true) {
            try {
                // exitValue throws IllegalThreadStateException while the process is still running.
                exitValue()
                return true
            } catch (e: IllegalThreadStateException) {
                // The process has not terminated yet
                if (remainingNano > 0) {
                    // Sleeps for at most 100 ms, or for the remaining time plus 1 ms when that is
                    // shorter. For example, 30 ms left gives a 31 ms sleep.
                    Thread.sleep(minOf(TimeUnit.NANOSECONDS.toMillis(remainingNano) + 1, EXIT_VALUE_POLL_INTERVAL_MS))
                }

                // Update the remaining time until timeout
                val elapsedNano = System.nanoTime() - timeoutMonotonicNano
                remainingNano = TimeUnit.MILLISECONDS.toNanos(timeoutMs) - elapsedNano

                if (remainingNano <= 0) {
                    return false
                }
            }
        }
    }
}
