/*
 * Builds a Custom Tabs intent for one fixed Uri when constructed and opens it directly on launch,
 * with no service binding. State is kept locally: it starts at PREPARED and becomes LAUNCHED when
 * launch runs.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.launcher

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsLaunchMode
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState
import com.selviren.mobile.sdk.core.util.platform.CustomTabsUtil

/**
 * Class responsible for launching Custom Tabs directly without a connection to the Custom Tabs Service.
 */
internal class DirectIntentCustomTabsLauncher(val uri: Uri) : CustomTabsLauncher {

    override val intent: CustomTabsIntent

    override var state: CustomTabsState
        private set

    init {
        intent = CustomTabsUtil.createCustomTabsIntent()
        // Also sets the Uri as the intent's data, so the intent already names its target before
        // launch is called.
        intent.intent.setData(uri)
        state = CustomTabsState.PREPARED
    }

    override fun launch(activity: Activity) {
        intent.launchUrl(activity, uri)
        state = CustomTabsState.LAUNCHED
    }

    override val launchMode: CustomTabsLaunchMode
        get() = CustomTabsLaunchMode.DIRECT_INTENT
}
