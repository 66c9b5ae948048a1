package com.selviren.mobile.sdk.core.webview.clients

import android.annotation.TargetApi
import android.os.Build
import android.util.Patterns
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.WebViewPayload
import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.findActivity
import com.selviren.mobile.sdk.core.util.platform.openExternalUrl
import com.selviren.mobile.sdk.core.util.platform.UriUtils
import com.selviren.mobile.sdk.core.webview.WebViewStateController

/**
 *  Base WebViewClient that opens web urls in the sandbox browser and other urls externally,
 *  and notifies the state controller in onPageFinished()
 *
 */
internal open class BaseComponentWebViewClient(
    dependencyContainer: DependencyContainer?,
    webViewStateController: WebViewStateController
) : BaseWebViewClient(dependencyContainer) {

    /**
     * Held through WeakReferenceDelegate, so this can read as null, and every use goes through ?.
     */
    val webViewStateController: WebViewStateController? by WeakReferenceDelegate(webViewStateController)

    /**
     * Returns true only when a custom tab was opened. An invalid web URL, no activity, or a thrown
     * error all return false, so the WebView loads the URL itself.
     */
    private fun openInSandboxBrowser(url: String): Boolean {
        // Check if URL is a valid web URL
        if (Patterns.WEB_URL.matcher(url).matches()) {
            try {
                val activity = dependencyContainer?.viewManager?.getActivity()

                // If there is no activity, we can't open custom tab
                if (activity != null) {
                    // Load URL in the sandbox browser via CustomTab
                    return dependencyContainer?.sandboxBrowserController?.openCustomTab(activity, url, true, null) == true
                }
            } catch (e: Throwable) {
                logError("Failed to load custom tabs intent for url $url, exception: ${e.message}")
            }
        }

        // Should not intercept the request, let it continue through normally
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Notify the state controller that the page has finished loading
        webViewStateController?.onPageFinished(view!!)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

        dependencyContainer?.debugManager

        return super.shouldInterceptRequest(view, request)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return handleUrlLoading(view, url)
    }

    /**
     * Opens the deep link for movingFullscreen feature
     */
    fun handleFullscreenUrl(
        webView: WebView?,
        url: String?
    ): Boolean {
        // A null url returns false here, so the WebView handles it.
        if (url == null) {
            // The user should handle url being null
            return false
        }
        // Check if the URL is safe to open
        if (!UriUtils.isSafeUrl(url)) {
            // If the URL is not safe to open, trigger event and stop the deep link from opening
            val message = "BaseComponentWebViewClient.handleOtherUrlSchema(): URL \"$url\" is unsafe"
            logError(message)
            dependencyContainer?.analyticsManager?.let { analyticsManager ->
                val logEvent = AnalyticsEvent.create(
                    "movingFullscreenRejectedUnsecureUrl",
                    message
                )
                logEvent.addParameter("url" to url)
                logEvent.addPayload(
                    WebViewPayload.create(
                        webView,
                        webViewStateController?.getRole(webView)?.type
                    )
                )
                analyticsManager.logEvent(logEvent)
            }
            // Returning true stops the WebView from loading the unsafe URL itself.
            return true
        }

        // The order is: an external app first, then the sandbox browser, then a failure event.
        dependencyContainer?.viewManager?.getContext()?.also { context ->
            // Open as external url
            val analyticsLoggerDelegate = dependencyContainer?.analyticsLoggerDelegate
            val openedExternal = context.openExternalUrl(
                url.toString(),
                null,
                webView,
                "externalActivityNotFound",
                "fullscreenLoadUriSyntaxException",
                analyticsLoggerDelegate,
                null
            )
            if (openedExternal) {
                return true
            }
        }

        // The sandbox browser needs an Activity, which is found only through the WebView.
        if (webView != null) {
            // If no external activity handled it, try to load in the sandbox browser
            val activity = webView.findActivity()
            if (activity != null) {
                // Load URL in the sandbox browser via CustomTab
                val openedInSandboxBrowser = dependencyContainer?.sandboxBrowserController?.openCustomTab(
                    activity,
                    url.toString(),
                    true,
                    null
                ) ?: false
                if (openedInSandboxBrowser) {
                    return true
                }
            }
        }

        // If none of the above options succeeded, account for this
        dependencyContainer?.analyticsManager?.let {
            val failedMessage = "Failed to resolve $url when overriding fullscreen url loading"
            val logEvent = AnalyticsEvent.create("failedToResolveFullscreenUrl", failedMessage)
            it.logEvent(logEvent)
        }
        // Returning false leaves loading to the WebView.
        return false
    }

    /**
     * The older String overload shares the same routing as the WebResourceRequest overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrlLoading(view, url)
    }

    private fun handleUrlLoading(webView: WebView?, url: String?): Boolean {
        val shouldOpenInternal = (url?.startsWith("http://") == true || url?.startsWith("https://") == true)

        if (shouldOpenInternal) {
            return openInSandboxBrowser(url!!)
        } else if (url?.contains("file://") == true) {
            return false
        } else {
            // This is logged for every URL that is neither http(s) nor file, including null,
            // before fullscreen handling is tried.
            dependencyContainer?.analyticsManager?.let {
                val logEvent = AnalyticsEvent.create(
                    "failedToVerifyUrlForInternalBrowser",
                    "Failed to verify the provided url that was loaded " +
                        "in PaymentsWebView with Patterns.WEB_URL.matcher()"
                )
                // A null url is recorded as "not-available".
                logEvent.addParameters(
                    mapOf("url" to (url ?: "not-available"))
                )
                it.logEvent(logEvent)
            }
            // Treat the url as a deep link for moving fullscreen
            return handleFullscreenUrl(webView, url)
        }
    }
}
