package deeplink

import app.analytics.Screen
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResolver
import app.deeplink.DeeplinkResult
import com.melvotec.consumer.commonsui.base.Route

/**
 * The link the app was opened with, kept until the home screen is ready (a deferred deep link),
 * resolved as the app's deeplink resolver resolves it.
 */
class ParseDeepLinkUseCase(private val resolveDeeplink: DeeplinkResolver) {

    /** The route to open for the link; null with no link, an unknown link, or when a tab was switched for it. */
    suspend fun parse(deepLink: String?): Route? {
        deepLink ?: return null
        return when (val result = resolveDeeplink.resolve(deepLink, AlertParams.DEFERRED, Screen.DeepLink.instance)) {
            is DeeplinkResult.Unresolved -> result.route
            is DeeplinkResult.Resolved, DeeplinkResult.Unknown -> null
        }
    }
}
