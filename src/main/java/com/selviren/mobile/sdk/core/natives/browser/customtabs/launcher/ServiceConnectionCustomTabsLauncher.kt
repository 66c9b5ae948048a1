/*
 * Adapts a CustomTabsServiceManager to the launcher interface. Launching and state both go to the
 * shared manager, while the intent is the one passed in at construction.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState
import com.selviren.mobile.sdk.core.natives.browser.customtabs.service.CustomTabsServiceManager

/**
 * Class responsible for launching Custom Tabs through a connection to the Custom Tabs Service.
 */
internal class ServiceConnectionCustomTabsLauncher(
    private val customTabsServiceManager: CustomTabsServiceManager,
    customTabsIntent: CustomTabsIntent
) : CustomTabsLauncher {

    override val intent: CustomTabsIntent = customTabsIntent

    override fun launch(activity: Activity) {
        customTabsServiceManager.launch(activity)
    }

    /**
     * Read from the manager on each access rather than cached, so it reflects callbacks that
     * arrive after launch.
     */
    override val state: CustomTabsState
        get() = customTabsServiceManager.getState()

    override val launchMode: CustomTabsLaunchMode
        get() = CustomTabsLaunchMode.SERVICE_CONNECTION
}
