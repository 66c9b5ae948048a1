/*
 * Lets every OkHttp call through untouched and keeps private helpers that write a boxed,
 * line-by-line report of a failed request through a Timber tree. logFailedRequest prints the
 * opening frame, time, method and URL, then either the error or the status line. It then hands off
 * to logRequestDetails and, when a response exists, to logResponseDetails for headers and bodies,
 * before printing the closing frame. The detail lines only sit inside the box because the helpers
 * are called between the opening and closing lines.
 */
package com.melvotec.consumer.library.okhttp.interceptors

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Interceptor that passes every request through unchanged.
 *
 * Also holds helpers that print the details of a failed HTTP request.
 */
@Keep
internal class NetworkLoggerInterceptor : Interceptor {

    private val networkLogger: Timber.Tree = Timber.tag("NetworkLoggerInterceptor")
    /**
     * Millisecond timestamp for the Time line; Locale.US keeps the format independent of the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun intercept(chain: Interceptor.Chain): Response {
        // Forwards the original request and returns the downstream response as is; none of the
        // logging helpers run on this path.
        return chain.proceed(chain.request())
    }

    private fun logFailedRequest(
        request: Request,
        response: Response?,
        exception: Exception?,
    ) {
        networkLogger.a("╔══════ Failed Request ═════")
        networkLogger.a("║ Time: %s", dateFormat.format(Date()))
        networkLogger.a("║ Method: %s", request.method)
        networkLogger.a("║ URL: %s", request.url)

        // An exception takes priority over a response: when both are given only the error line is
        // printed, and when neither is given no status or error line appears.
        when {
            exception != null -> {
                // Falls back to the exception's class name when it carries no message.
                networkLogger.a("║ Error: %s", exception.message ?: exception::class.java.simpleName)
            }

            response != null -> {
                networkLogger.a("║ Status Code: %s", response.code)
                networkLogger.a("║ Status Message: %s", response.message)
            }
        }

        logRequestDetails(request)
        // Response headers and body are printed only when a response exists.
        response?.let { logResponseDetails(it) }

        networkLogger.a("╚═══════════════════════════")
    }

    private fun logRequestDetails(request: Request) {
        // Headers
        if (request.headers.size != 0) {
            networkLogger.a("║ Request Headers:")
            request.headers.forEach { (name, value) ->
                networkLogger.a("║    %s: %s", name, value)
            }
        } else {
            networkLogger.a("║ Request Headers: [empty]")
        }

        // Body
        request.body?.let { body ->
            try {
                // Writes the request body into a separate in-memory buffer so it can be read as
                // text without reading the request itself; a body that fails to write ends up in
                // the catch below.
                val buffer = Buffer()
                body.writeTo(buffer)
                val bodyStr = buffer.readUtf8()
                if (bodyStr.isNotEmpty()) {
                    networkLogger.a("║ Request Body: %s", bodyStr)
                } else {
                    networkLogger.a("║ Request Body: [empty]")
                }
            } catch (e: Exception) {
                networkLogger.a("║ Request Body: [Unable to read body]")
            }
        } ?: networkLogger.a("║ Request Body: [empty]")
    }

    private fun logResponseDetails(response: Response) {
        // Headers
        if (response.headers.size != 0) {
            networkLogger.a("║ Response Headers:")
            response.headers.forEach { (name, value) ->
                networkLogger.a("║    %s: %s", name, value)
            }
        } else {
            networkLogger.a("║ Response Headers: [empty]")
        }

        // Body
        response.body?.let { body ->
            try {
                val source = body.source()
                // Asks for up to Long.MAX_VALUE bytes so the whole body gets buffered, then reads
                // a clone of that buffer so the bytes stay available to whoever consumes the
                // response body later.
                source.request(Long.MAX_VALUE)
                val bodyStr = source.buffer.clone().readUtf8()
                if (bodyStr.isNotEmpty()) {
                    networkLogger.a("║ Response Body: %s", bodyStr)
                } else {
                    networkLogger.a("║ Response Body: [empty]")
                }
            } catch (e: Exception) {
                networkLogger.a("║ Response Body: [Unable to read body]")
            }
        } ?: networkLogger.a("║ Response Body: [empty]")
    }
}
