/*
 * Adds the tracking provider's ID to each outgoing request twice, under the Optimizely-Id and
 * user-tracking-id headers, then passes the request down the chain.
 */
package app.network.interceptors

import tracking.TrackingIdProvider
import okhttp3.Interceptor
import okhttp3.Response

class OptimizelyIdInterceptor(private val idProvider: TrackingIdProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val optimiseId = idProvider.trackingId()
        return chain.request().newBuilder()
            .addHeader("Optimizely-Id", optimiseId)
            .addHeader("user-tracking-id", optimiseId)
            .build()
            .let { request -> chain.proceed(request) }
    }
}
