/*
 * Reports unexpected network failures through a RemoteLogger and turns a raw error body into an
 * ErrorModelDto. Connectivity failures are not logged.
 */
package app.network.error

import app.cart.measurement.NetworkError
import app.cart.measurement.RemoteLogger
import app.cart.measurement.Url
import com.melvotec.consumer.api.retrofit.ErrorModelDto
import com.squareup.moshi.Moshi
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.HttpUrl

object ApiErrorHandler {
    /**
     * UnknownHostException, SocketException and SocketTimeoutException are dropped silently. Any
     * other exception is logged with the URL's scheme, host and encoded path only, so the query
     * string is never included.
     */
    fun logUnexpectedError(flinkLogger: RemoteLogger, url: HttpUrl, exception: Exception) {
        when (exception) {
            is UnknownHostException,
            is SocketException,
            is SocketTimeoutException -> Unit

            else -> flinkLogger.networkError(
                NetworkError(
                    Url(url.scheme, url.host, url.encodedPath),
                    exception,
                    emptyMap(),
                    null,
                ),
            )
        }
    }

    /**
     * A null or empty body gives null without parsing. A fresh Moshi instance is built on each
     * call.
     */
    fun parseErrorBody(url: HttpUrl, rawJson: String?, flinkLogger: RemoteLogger): ErrorModelDto? {
        if (rawJson.isNullOrEmpty()) return null
        return try {
            Moshi.Builder()
                .build()
                .adapter(ErrorModelDto::class.java)
                .fromJson(rawJson)
        } catch (exception: Exception) {
            // A parse failure is logged through the same filter and then gives null, so callers
            // see the same result as for a missing body.
            logUnexpectedError(flinkLogger, url, exception)
            null
        }
    }
}
