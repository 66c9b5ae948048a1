/*
 * OkHttp interceptor that adds the Segment analytics anonymous ID to each outgoing request as an
 * Anonymous-Id header before passing the request down the chain.
 */
package app.network.interceptors

import com.segment.analytics.kotlin.core.Analytics
import okhttp3.Interceptor
import okhttp3.Response

class AnonymousIdInterceptor(
    private val analytics: Analytics,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val anonymousId = analytics.anonymousId()
        return chain.request().newBuilder()
            .addHeader("Anonymous-Id", anonymousId)
            .build()
            .let { request -> chain.proceed(request) }
    }
}
