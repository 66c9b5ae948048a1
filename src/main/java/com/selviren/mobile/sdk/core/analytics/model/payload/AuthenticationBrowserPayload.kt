/*
 * Analytics payload for an authentication browser: the URL, whether such a browser is supported
 * (sent as the string true or false) and the redirect URI.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

internal class AuthenticationBrowserPayload(
    private val url: String?,
    private val isSupported: Boolean,
    private val redirectUri: String?
) : AnalyticsPayload {

    override val type = "authenticationBrowser"

    override val data: Map<String, String?>
        get() = mapOf(
            "url" to url,
            "isAuthenticationBrowserSupported" to isSupported.toString(),
            "authenticationBrowserRedirectUri" to redirectUri
        )

    companion object
}
