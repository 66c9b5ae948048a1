package app.network.interceptors

import app.debug.DebugSettings
import okhttp3.Interceptor
import okhttp3.Response

class DebugUrlInterceptor(private val debugApplicationPreferences: DebugSettings) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs for every request before it proceeds, so debug state is reset on each call.
        debugApplicationPreferences.resetDebugState()
        // While a mock server port is stored, every request goes to that server on this machine.
        val port = debugApplicationPreferences.getWiremockPort()
        return chain.request().url.newBuilder().apply {
            if (port != null) scheme("http").host("localhost").port(port)
        }.build().let { url ->
            chain.request()
                .newBuilder()
                .url(url)
                .build()
                .let { request -> chain.proceed(request) }
        }
    }
}
