package com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher

import android.app.Activity
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState

/**
 * Common interface of all Custom Tabs launchers.
 */
internal interface CustomTabsLauncher {

    /**
     * The Intent used to launch the Custom Tabs browser.
     */
    val intent: CustomTabsIntent

    /**
     * The current state of the Custom Tabs.
     */
    val state: CustomTabsState

    /**
     * The launch mode used by the launcher.
     */
    val launchMode: CustomTabsLaunchMode

    /**
     * Launch the Custom Tabs browser.
     */
    fun launch(activity: Activity)
}
