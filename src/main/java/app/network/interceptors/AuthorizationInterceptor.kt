/*
 * Adds an Authorization header of the form "Bearer <token>" to each request, using the token
 * provider's current value. When the provider returns no token, or a token whose value is null,
 * the request goes out without the header.
 */
package app.network.interceptors

import auth.TokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(private val tokenProvider: TokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var token: String? = null

        // Blocks the calling network thread until the current token is available
        runBlocking {
            token = tokenProvider.getToken()?.value
        }

        return chain.request().newBuilder().apply {
            token?.let { addHeader("Authorization", "Bearer $it") }
        }.build().let { request ->
            chain.proceed(request)
        }
    }
}
