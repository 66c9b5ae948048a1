/*
 * Sends call failures other than connectivity ones to a remote logger as a NetworkError built from
 * the request's URL parts, headers and body. It then returns the call's request, so callers can
 * log its URL.
 */
package api

import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.cart.measurement.Url
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request
import okio.Buffer
import retrofit2.Call

object NetworkErrorLogger {
    fun <T : Any> logRequestFailure(
        call: Call<T>,
        tag: String,
        flinkLogger: RemoteLogger,
        e: Exception,
        logMessage: String
    ): Request {
        val request = call.request()
        when (e) {
            // Connectivity failures are not reported.
            is UnknownHostException, is SocketTimeoutException, is SocketException -> {
            }

            else -> {
                flinkLogger.networkError(
                    NetworkError(
                        Url(request.url.scheme, request.url.host, request.url.encodedPath),
                        e,
                        request.headers.toMultimap(),
                        request.body?.let { body ->
                            val buffer = Buffer()
                            // Copies the body into an in-memory buffer so it can be read as UTF-8
                            // text; a request without a body gives null here.
                            body.writeTo(buffer)
                            buffer.readUtf8()
                        }
                    )
                )
            }
        }
        // Returned in every branch, including the ones that are not reported.
        return call.request()
    }
}
