/*
 * Handles the showAuthenticationBrowser message from a web view. It validates the request, opens
 * the given URL in a custom tab through the sandbox browser controller, and replies to the sender
 * with a showAuthenticationBrowserResponse message. handleMessage runs its checks in a fixed
 * order: busy controller, missing URL, URL not on the allow list, no hosting Activity. It stops at
 * the first failure after replying and tracking an analytics error. Once the tab opens,
 * ResultListener receives the outcome and sends the final reply, turning the query parameters of a
 * redirect URI into response fields prefixed with "param.".
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.extensions.createEventBuilder
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AuthenticationBrowserPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.extensions.getUrlParam
import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.HandshakeFeatures
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.natives.browser.SandboxBrowserControllerImpl
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import com.selviren.mobile.sdk.core.util.platform.findActivity
import java.net.URLDecoder
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Delegate class to handle all native function calls regarding opening an authentication browser sheet.
 * @property defaultWhitelist default whitelist URL filters
 */
internal class AuthenticationBrowserDelegate(dependencyContainer: DependencyContainer) : NativeFunctionsDelegate {

    /**
     * Held through WeakReferenceDelegate, so the getter is nullable and every use goes through
     * safe calls. When it yields null, analytics and browser calls are skipped and the config
     * lookup falls back to defaultWhitelist.
     */
    private val dependencyContainer: DependencyContainer? by WeakReferenceDelegate(dependencyContainer)

    /**
     * Fallback allow-list patterns, used only when the configured whitelistedUrls list resolves to
     * null. Each is anchored with ^ and $, requires https, allows any number of subdomain labels,
     * and allows an optional path or query after the host.
     */
    private val defaultWhitelist = listOf(
        "^https://(([a-zA-Z0-9-]+\\.)+)?klarna\\.(net|com)((\\/|\\?).*)?$",
        "^https://(([a-zA-Z0-9-]+\\.)+)?klarnacdn\\.net((\\/|\\?).*)?$"
    )

    override fun canHandle(message: WebViewMessage): Boolean {
        // Exact, case-sensitive match on the action name; handleMessage repeats this check, so a
        // misrouted message is logged and dropped without any reply.
        return message.action == "showAuthenticationBrowser"
    }

    override fun handleMessage(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        if (!canHandle(message)) {
            logError("handleMessage: Can only handle messages with action showAuthenticationBrowser.")
            return
        }

        // The start event is tracked before any validation, so it is recorded even for requests
        // that are rejected below.
        trackEvent(Analytics.Event.AUTHENTICATION_BROWSER_START, message.params.getUrlParam())

        val sandboxBrowserController = dependencyContainer?.sandboxBrowserController
        // Only one authentication browser may run at a time. A second request is answered with
        // alreadyInProgress before its URL is examined, and nothing new is opened.
        if (sandboxBrowserController?.isInProgress() == true) {
            val result = AuthenticationResult.ALREADY_IN_PROGRESS
            sendResponseMessage(
                nativeFunctionsController,
                message,
                mapOf("success" to "false", "reason" to result.value)
            )
            trackEvent(
                Analytics.Event.AUTHENTICATION_BROWSER_ALREADY_IN_PROGRESS,
                message.params.getUrlParam()
            )
            return
        }

        val redirectLink = message.params.getUrlParam()
        // Null, empty and whitespace-only URLs all take this branch; the possibly null value is
        // still passed to trackError, whose payload takes a nullable URL.
        if (redirectLink.isNullOrBlank()) {
            val errorMessage = "URL param is missing or blank."
            val result = AuthenticationResult.FAILED
            sendResponseMessage(
                nativeFunctionsController,
                message,
                mapOf(
                    "success" to "false",
                    "reason" to result.value,
                    "message" to errorMessage
                )
            )
            trackError(
                "authenticationBrowserUrlMissingError",
                errorMessage,
                redirectLink
            )
            return
        }

        // The URL is matched exactly as received here; isUrlWhitelisted does no decoding of its
        // own, so the patterns see whatever form getUrlParam returned.
        if (!isUrlWhitelisted(redirectLink)) {
            val errorMessage = "URL is not whitelisted."
            val result = AuthenticationResult.FAILED
            sendResponseMessage(
                nativeFunctionsController,
                message,
                mapOf(
                    "success" to "false",
                    "reason" to result.value,
                    "message" to errorMessage
                )
            )
            trackError(
                "authenticationBrowserUrlNotWhitelistedError",
                errorMessage,
                redirectLink
            )
            return
        }

        // The Activity is found from the web view wrapped by the message; a missing wrapper, web
        // view or Activity all lead to the else branch.
        val activity = message.wrapper?.webView?.findActivity()
        if (activity != null) {
            // openCustomTab receives a new ResultListener bound to this request. A false return
            // means the tab could not be opened, so the failure reply is sent here; after a
            // successful open, the listener sends the reply later.
            if (dependencyContainer?.sandboxBrowserController?.openCustomTab(activity, redirectLink, false,
                    ResultListener(nativeFunctionsController, message)) == false) {
                val errorMessage = "Failed to open a custom tab."
                val result = AuthenticationResult.FAILED
                sendResponseMessage(
                    nativeFunctionsController,
                    message,
                    mapOf(
                        "success" to "false",
                        "reason" to result.value,
                        "message" to errorMessage
                    )
                )
                trackError(
                    "authenticationBrowserFailedToOpenCustomTabError",
                    errorMessage,
                    redirectLink
                )
            }
        } else {
            val errorMessage = "Failed to find an Activity to open a custom tab."
            val result = AuthenticationResult.FAILED
            sendResponseMessage(
                nativeFunctionsController,
                message,
                mapOf(
                    "success" to "false",
                    "reason" to result.value,
                    "message" to errorMessage
                )
            )
            trackError(
                "authenticationBrowserFoundNoActivityError",
                errorMessage,
                redirectLink
            )
        }
    }

    /**
     * Checks if the given URL string matches any of the URL filters set in whitelistedUrls config,
     * falling back to [defaultWhitelist] when none are configured.
     *
     * Note that this method uses [Regex] to do the actual matching and does not do the following steps:
     * - Does not check if the [url] is a valid URL
     * - Does not check if the [url] is already decoded. If decoding is needed, pass in a already decoded [String]
     */
    fun isUrlWhitelisted(url: String): Boolean {
        // A configured list wins even when it is empty, in which case nothing matches and the
        // method returns false. Only a null at some step of the chain, including a lost dependency
        // container, falls back to defaultWhitelist.
        val whitelistedUrls = dependencyContainer?.coreAssetsController?.configFile
            ?.configuration?.featureToggles?.authenticationBrowserFeature?.whitelistedUrls ?: defaultWhitelist
        var matches = false
        if (whitelistedUrls.isNotEmpty()) {
            for (urlFilter in whitelistedUrls) {
                try {
                    matches = Regex(urlFilter, RegexOption.IGNORE_CASE).containsMatchIn(url)
                } catch (t: Throwable) {
                    // An invalid pattern is logged and counted as a non-match, and the loop moves
                    // on to the next filter instead of failing the whole check.
                    logError("Failed to parse regex: $urlFilter. Error: ${t.message}")
                    matches = false
                }
                if (matches) {
                    return true
                }
            }
        }
        return false
    }

    //region Track errors and events

    private fun trackError(errorTag: String, errorMessage: String, redirectUrl: String?) {
        // Logs the message, then sends an analytics event tagged with errorTag whose payload pairs
        // the redirect URL with HandshakeFeatures.isSupported and IntentUtils.redirectUri.
        logError(errorMessage)
        dependencyContainer?.analyticsManager?.logEvent(
            AnalyticsEvent.create(errorTag, errorMessage).apply {
                addPayload(
                    AuthenticationBrowserPayload(
                        redirectUrl,
                        HandshakeFeatures.isSupported,
                        IntentUtils.redirectUri
                    )
                )
            }
        )
    }

    private fun trackEvent(event: Analytics.Event, redirectUrl: String?) {
        // Same payload as trackError, but for a predefined event and without writing to the error
        // log.
        dependencyContainer?.analyticsManager?.logEvent(
            event.createEventBuilder().apply {
                addPayload(
                    AuthenticationBrowserPayload(
                        redirectUrl,
                        HandshakeFeatures.isSupported,
                        IntentUtils.redirectUri
                    )
                )
            }
        )
    }

    //endregion

    //region Send response message

    private fun sendResponseMessage(
        controller: NativeFunctionsController,
        message: WebViewMessage,
        params: Map<String, String>
    ) {
        // Replies are addressed back to the original sender with the original messageId, so the
        // web side can pair each response with its request; the controller's targetName is the
        // reply's source.
        controller.send(
            WebViewMessage(
                "showAuthenticationBrowserResponse",
                controller.targetName,
                message.sender,
                message.messageId,
                params
            )
        )
    }

    //endregion

    enum class AuthenticationResult(val value: String) {
        /**
         * These strings go into the reply's reason field. FAILED replies always carry a message
         * field as well, while alreadyInProgress, redirected and userCanceled replies do not.
         */
        FAILED("failed"),
        ALREADY_IN_PROGRESS("alreadyInProgress"),
        REDIRECTED("redirected"),
        USER_CANCELED("userCanceled")
    }

    /**
     * Created per request, so the asynchronous callbacks still know which controller and message
     * to answer. As an inner class, it reuses the outer sendResponseMessage, trackError and
     * trackEvent.
     */
    inner class ResultListener(
        private val nativeFunctionsController: NativeFunctionsController,
        private val message: WebViewMessage
    ) : SandboxBrowserControllerImpl.ActivityResultListener {

        override fun onOpened() {
            // Nothing to do when the browser opens
        }

        override fun onActivityResult(resultCode: Int, data: Intent?) {
            when (resultCode) {
                Activity.RESULT_OK -> { // Redirect might occur
                    // With RESULT_OK, the redirect URI is read from the result Intent's data. If
                    // it is absent, the reply is a failure whose message and tag distinguish a
                    // missing Intent from an Intent without a URI.
                    val redirectUrl = data?.data
                    if (redirectUrl != null) {
                        handleRedirect(redirectUrl)
                    } else {
                        val errorMessage = if (data == null) "Response Intent is missing." else "Redirect URL is missing."
                        val errorTag = if (data == null) {
                            "authenticationBrowserMissingIntentError"
                        } else {
                            "authenticationBrowserMissingUrlError"
                        }
                        val result = AuthenticationResult.FAILED
                        sendResponseMessage(
                            nativeFunctionsController, message, mapOf(
                                "success" to "false",
                                "reason" to result.value,
                                "message" to errorMessage
                            )
                        )
                        // Analytics record the URL from the original request, since no redirect
                        // URL was received.
                        trackError(
                            errorTag,
                            errorMessage,
                            message.params.getUrlParam()
                        )
                    }
                }
                // Cancellation is reported as userCanceled and tracked as an ordinary event, not
                // as an error.
                Activity.RESULT_CANCELED -> { // User canceled
                    val result = AuthenticationResult.USER_CANCELED
                    sendResponseMessage(
                        nativeFunctionsController, message, mapOf(
                            "success" to "false",
                            "reason" to result.value
                        )
                    )
                    trackEvent(
                        Analytics.Event.AUTHENTICATION_BROWSER_USER_CANCELLED,
                        message.params.getUrlParam()
                    )
                }
                else -> { // Unexpected result code
                    // Any other result code is a failure, and the code itself is embedded in the
                    // message for diagnosis.
                    val errorMessage = "Authentication failed with an unexpected activity result: $resultCode"
                    val result = AuthenticationResult.FAILED
                    sendResponseMessage(
                        nativeFunctionsController, message, mapOf(
                            "success" to "false",
                            "reason" to result.value,
                            "message" to errorMessage
                        )
                    )
                    trackError(
                        "authenticationBrowserActivityResultError",
                        errorMessage,
                        message.params.getUrlParam()
                    )
                }
            }
        }

        override fun onFailure(error: String?) {
            // A null error gets a generic text, so the failure reply always carries a message
            // field.
            val errorMessage = error ?: "Authentication failed with an unknown error."
            val result = AuthenticationResult.FAILED
            sendResponseMessage(
                nativeFunctionsController, message, mapOf(
                    "success" to "false",
                    "reason" to result.value,
                    "message" to errorMessage
                )
            )
            trackError(
                "authenticationBrowserActivityStartFailureError",
                errorMessage,
                message.params.getUrlParam()
            )
        }

        private fun handleRedirect(uri: Uri) {
            // Sends the success reply built from the redirect URI, then tracks the redirect event
            // with the original request URL.
            sendResponseMessage(nativeFunctionsController, message, buildResultParams(uri))
            trackEvent(
                Analytics.Event.AUTHENTICATION_BROWSER_REDIRECTED,
                message.params.getUrlParam()
            )
        }

        private fun buildResultParams(uri: Uri): Map<String, String> {
            val params = mutableMapOf(
                "success" to "true",
                "reason" to AuthenticationResult.REDIRECTED.value
            )
            // Android's Uri query accessors work only on hierarchical URIs, so the names and
            // values of opaque ones (scheme followed by a part not starting with /) are split by
            // hand.
            val queryParameterNames = if (uri.isOpaque) opaqueQueryNames(uri.encodedSchemeSpecificPart) else uri.queryParameterNames
            for (key in queryParameterNames) {
                val value = if (uri.isOpaque) {
                    // Opaque URIs have their query parsed by hand
                    val queryParams = HashMap<String, MutableList<String>>()
                    val query = uri.encodedSchemeSpecificPart
                    if (query != null) {
                        try {
                            // The query is the text between the first and second "?". When there
                            // is no "?", the whole scheme-specific part is treated as the query;
                            // for example, myapp:done yields the name done with an empty value,
                            // which the blank check drops.
                            val parts = query.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val queryString = if (parts.size > 1) parts[1] else parts[0]
                            val pairs = queryString.split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (pair in pairs) {
                                // The limit of 2 keeps any "=" inside the value, and a pair
                                // without "=" gets an empty value; names and values are decoded as
                                // UTF-8 form encoding, so "+" becomes a space.
                                val keyValue = pair.split(Regex("="), 2).toTypedArray()
                                val name = URLDecoder.decode(keyValue[0], "UTF-8")
                                var decodedValue = ""
                                if (keyValue.size > 1) {
                                    decodedValue = URLDecoder.decode(keyValue[1], "UTF-8")
                                }
                                // Repeated names collect every value, but only the first is used
                                // below, matching getQueryParameter on hierarchical URIs.
                                queryParams.getOrPut(name) { ArrayList() }.add(decodedValue)
                            }
                        } catch (e: Throwable) {
                            // A malformed query keeps the params parsed so far
                        }
                    }
                    queryParams[key]?.firstOrNull()
                } else {
                    uri.getQueryParameter(key)
                }
                // Null or blank values are left out, and each kept key gets the "param." prefix,
                // so it cannot overwrite success or reason.
                if (!value.isNullOrBlank()) params["param.$key"] = value
            }
            return params
        }

        /**
         * Uses the same splitting as buildResultParams but collects only decoded names, in
         * first-seen order and without duplicates. A null query yields an empty set, and a parse
         * error keeps the names found so far.
         */
        private fun opaqueQueryNames(query: String?): Set<String> {
            val names = LinkedHashSet<String>()
            if (query == null) return names
            try {
                val parts = query.split(Regex("\\?")).dropLastWhile { it.isEmpty() }
                val queryString = if (parts.size > 1) parts[1] else parts[0]
                for (pair in queryString.split(Regex("&")).dropLastWhile { it.isEmpty() }) {
                    names.add(URLDecoder.decode(pair.split(Regex("="), 2)[0], "UTF-8"))
                }
            } catch (e: Throwable) {
                // A malformed query keeps the names parsed so far
            }
            return names
        }
    }

}
