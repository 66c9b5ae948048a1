package com.selviren.mobile.sdk.core.natives.browser.customtabs.callback

import android.os.Bundle
import com.selviren.mobile.sdk.core.natives.browser.customtabs.CustomTabsState

/**
 * Custom Tabs callback implementation that keeps track of the Custom Tabs state.
 */
class CustomTabsStateCallback : CustomTabsLoggingCallback() {

    /**
     * Stays PREPARED until a service callback arrives or launch is called.
     */
    var state: CustomTabsState = CustomTabsState.PREPARED
        private set

    override fun onMinimized(extras: Bundle) {
        super.onMinimized(extras)

        state = CustomTabsState.MINIMIZED
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)

        // 5 and 6 match CustomTabsCallback.TAB_SHOWN and TAB_HIDDEN; every other navigation event
        // leaves the state unchanged.
        when (navigationEvent) {
            // Tab shown
            5 -> {
                state = CustomTabsState.SHOWN
            }
            // Tab hidden
            6 -> {
                state = CustomTabsState.HIDDEN
            }
        }
    }

    override fun onUnminimized(extras: Bundle) {
        super.onUnminimized(extras)

        state = CustomTabsState.SHOWN
    }

    override fun onWarmupCompleted(extras: Bundle) {
        super.onWarmupCompleted(extras)

        // Only a tab still PREPARED moves to WARMED_UP, so a late warmup callback keeps SHOWN or LAUNCHED.
        if (state == CustomTabsState.PREPARED) {
            state = CustomTabsState.WARMED_UP
        }
    }

    /**
     * Mark the Custom Tabs as disconnected.
     */
    fun disconnect() {
        state = CustomTabsState.DISCONNECTED
    }

    /**
     * Mark the Custom Tabs as launched.
     */
    fun launch() {
        // Only a tab that has not yet been launched moves to LAUNCHED; repeated calls leave SHOWN,
        // HIDDEN, MINIMIZED or DISCONNECTED as they are.
        if (state == CustomTabsState.PREPARED || state == CustomTabsState.WARMED_UP) {
            state = CustomTabsState.LAUNCHED
        }
    }
}
