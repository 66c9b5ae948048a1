/*
 * Wraps an OkHttp interceptor chain so that each request proceeds with every DdRumHeader header
 * removed, while all other Chain members delegate to the original chain. When building or sending
 * the stripped request throws IllegalStateException or IOException, the class logs a
 * maintainer-level warning. It then proceeds again with the untouched request. The log messages
 * are passed as function objects rather than plain strings.
 */
package network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

import telemetry2.InternalLogger

import tracing.DdRumHeader

internal class HeaderStrippingChain(
    private val originalChain: RealInterceptorChain,
    private val logger: InternalLogger,
    private val headerFilter: DdHeaderFilter
) : Interceptor.Chain by originalChain {

    override fun proceed(request: Request): Response {
        return try {
            // Removes every DD header before handing the request to the original chain
            val stripped = request
                .newBuilder()
                .apply {
                    DdRumHeader.values().forEach { header ->
                        removeHeader(header.headerName)
                    }
                }
                .build()
            // A failure thrown by this call is also caught below, so a failed stripped call is
            // followed by a second call that sends the original request.
            originalChain.proceed(stripped)
        } catch (e: IllegalStateException) {
            logger.log(InternalLogger.Level.WARN, InternalLogger.Target.MAINTAINER, IllegalStateFallbackMessage, e)
            // Exceptions thrown by this fallback call are not caught and reach the caller.
            originalChain.proceed(request)
        } catch (e: IOException) {
            logger.log(InternalLogger.Level.WARN, InternalLogger.Target.MAINTAINER, IoFallbackMessage, e)
            originalChain.proceed(request)
        }
    }

    object IllegalStateFallbackMessage: () -> String{
        override fun invoke(): String = "Failed to build interceptor chain after removing DD headers. Falling back to original chain."
    }

    object IoFallbackMessage: () -> String{
        override fun invoke(): String = "Failed to build interceptor chain after removing DD headers. Falling back to original chain."
    }
}
