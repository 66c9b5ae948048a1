package app.network2

import app.debug.DebugSettings
import app.network.interceptors.AnonymousIdInterceptor
import app.network.interceptors.AuthorizationInterceptor
import app.network.interceptors.DebugUrlInterceptor
import app.network.interceptors.OptimizelyIdInterceptor
import auth.TokenProvider
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.segment.analytics.kotlin.core.Analytics
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tracking.TrackingIdProvider

/**
 * The app's OkHttp client with its interceptors (Datadog's tracing headers go to the backend host),
 * and the Retrofit that creates every API service.
 * The base URL is the one setting DebugSettings.getBaseUrl(); while a mock server port is stored,
 * DebugUrlInterceptor sends each request to that server.
 */
class ApiClient(
    debugSettings: DebugSettings,
    tokenProvider: TokenProvider,
    analytics: Analytics,
    trackingIdProvider: TrackingIdProvider,
    moshi: Moshi,
) {
    private val baseUrl = debugSettings.getBaseUrl()

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(DebugUrlInterceptor(debugSettings))
        .addInterceptor(AuthorizationInterceptor(tokenProvider))
        .addInterceptor(AnonymousIdInterceptor(analytics))
        .addInterceptor(OptimizelyIdInterceptor(trackingIdProvider))
        .addInterceptor(TracingInterceptor.Builder(listOf(baseUrl.toHttpUrl().host)).build())
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
