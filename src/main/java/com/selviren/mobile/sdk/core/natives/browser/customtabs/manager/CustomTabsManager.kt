package com.selviren.mobile.sdk.core.natives.browser.customtabs.manager

import android.content.Context
import android.net.Uri
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher.CustomTabsLauncher
import com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher.DirectIntentCustomTabsLauncher
import com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher.ServiceConnectionCustomTabsLauncher
import com.selviren.mobile.sdk.core.natives.browser.customtabs.service.CustomTabsServiceManager

/**
 * Class responsible for managing Custom Tab launchers.
 */
class CustomTabsManager {

    /**
     * One service manager is shared by every CustomTabsManager, so binding and unbinding are
     * process-wide.
     */
    companion object {

        /**
         * Manager that keeps track of the Custom Tabs Service connection.
         */
        internal val customTabsServiceManager by lazy {
            CustomTabsServiceManager()
        }
    }

    /**
     * The launch behaviour of the Custom Tabs.
     */
    var launchMode: CustomTabsLaunchMode = CustomTabsLaunchMode.SERVICE_CONNECTION
        /**
         * Only assigned on a failed bind, so once an instance falls back to DIRECT_INTENT it never
         * returns to SERVICE_CONNECTION.
         */
        private set

    /**
     * Launch a direct intent Custom Tabs.
     */
    private fun launchDirectIntent(uri: Uri, completion: (CustomTabsLauncher) -> Unit) {
        completion(DirectIntentCustomTabsLauncher(uri))
    }

    /**
     * Prepare a service connection Custom Tabs.
     */
    private fun prepareServiceConnection(context: Context, uri: Uri, completion: (CustomTabsLauncher) -> Unit) {
        // Drops any earlier binding on the shared manager before a new bind, so only one
        // connection is live at a time.
        customTabsServiceManager.unbindService()

        customTabsServiceManager.bindService(context, uri) {
            val anyOtherCustomTabs = customTabsServiceManager.getCustomTabsIntent()

            // A successful bind is not enough; without an intent from the manager there is nothing
            // to launch with.
            if (it && anyOtherCustomTabs != null) {
                completion(ServiceConnectionCustomTabsLauncher(customTabsServiceManager, anyOtherCustomTabs))
            } else {
                // Unbind the service after a failed service connection attempt.
                customTabsServiceManager.unbindService()

                // If the service connection failed, use the Direct Intent launcher.
                launchMode = CustomTabsLaunchMode.DIRECT_INTENT
                launchDirectIntent(uri, completion)
            }
        }
    }

    /**
     * Unbinds from the Custom Tabs Service.
     */
    fun unbind() {
        // Affects the shared manager, including bindings made through other instances.
        customTabsServiceManager.unbindService()
    }

    /**
     * Launch a Custom Tabs browser.
     *
     * @param context  The context used to bind to the Custom Tabs Service.
     * @param uri    The URI to launch in Custom Tabs.
     * @param completion The completion block to be called with the selected Custom Tabs Launch mode.
     */
    fun launch(context: Context, uri: Uri, completion: (CustomTabsLauncher) -> Unit) {
        // A direct intent completes at once. A service connection completes only after the bind
        // callback runs, possibly with a direct launcher.
        when (launchMode) {
            CustomTabsLaunchMode.SERVICE_CONNECTION -> prepareServiceConnection(context, uri, completion)
            CustomTabsLaunchMode.DIRECT_INTENT -> launchDirectIntent(uri, completion)
        }
    }
}
