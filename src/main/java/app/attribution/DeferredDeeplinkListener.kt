package app.attribution

import android.net.Uri
import com.adjust.sdk.OnDeferredDeeplinkResponseListener

/**
 * A deferred link from an install campaign: Adjust opens it (true), and the app's link entry takes
 * it as any other link.
 */
class DeferredDeeplinkListener : OnDeferredDeeplinkResponseListener {

    override fun launchReceivedDeeplink(deeplink: Uri?): Boolean = true
}
