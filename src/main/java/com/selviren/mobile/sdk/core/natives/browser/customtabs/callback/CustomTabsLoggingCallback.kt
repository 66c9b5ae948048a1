/*
 * Forwards every Custom Tabs callback to the base CustomTabsCallback and writes the callback name
 * with its arguments to the SDK log. The class is open so that subclasses can override a callback,
 * call super to keep the log line, and then add their own handling.
 */
package com.selviren.mobile.sdk.core.natives.browser.customtabs.callback

import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import com.selviren.mobile.sdk.core.log.log

/**
 * Custom Tabs callback implementation that logs all extra callbacks and navigation events.
 */
open class CustomTabsLoggingCallback : CustomTabsCallback() {

    /**
     * A null args Bundle is written as the text null by the string template.
     */
    override fun extraCallback(callbackName: String, args: Bundle?) {
        super.extraCallback(callbackName, args)

        log("extraCallback: $callbackName, $args")
    }

    /**
     * Logs first, then returns whatever the base class returns, so callers get the same result as
     * without logging.
     */
    override fun extraCallbackWithResult(callbackName: String, args: Bundle?): Bundle? {

        log("extraCallbackWithResult: $callbackName, $args")

        return super.extraCallbackWithResult(callbackName, args)
    }

    override fun onActivityLayout(left: Int, top: Int, right: Int, bottom: Int, state: Int, extras: Bundle) {
        super.onActivityLayout(left, top, right, bottom, state, extras)

        // Values are joined with commas in parameter order: left, top, right, bottom, state,
        // extras.
        log(
            "onActivityLayout: $left" +
                ", $top" +
                ", $right" +
                ", $bottom" +
                ", $state" +
                ", $extras"
        )
    }

    override fun onActivityResized(height: Int, width: Int, extras: Bundle) {
        super.onActivityResized(height, width, extras)

        log("onActivityResized: $height, $width, $extras")
    }

    override fun onMessageChannelReady(extras: Bundle?) {
        super.onMessageChannelReady(extras)

        log("onMessageChannelReady: $extras")
    }

    override fun onMinimized(extras: Bundle) {
        super.onMinimized(extras)

        log("onMinimized: $extras")
    }

    /**
     * Logs only the raw event code and extras; CustomTabsStateCallback calls this through super
     * and then reads the same code to update its state.
     */
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {

        log("onNavigationEvent: $navigationEvent, $extras")
    }

    override fun onPostMessage(message: String, extras: Bundle?) {
        super.onPostMessage(message, extras)

        log("onPostMessage: $message, $extras")
    }

    /**
     * The Uri is logged in its toString form and the result as true or false.
     */
    override fun onRelationshipValidationResult(relation: Int, requestedOrigin: Uri, result: Boolean, extras: Bundle?) {
        super.onRelationshipValidationResult(relation, requestedOrigin, result, extras)

        log("onRelationshipValidationResult: $relation, $requestedOrigin, $result, $extras")
    }

    override fun onUnminimized(extras: Bundle) {
        super.onUnminimized(extras)

        log("onUnminimized: $extras")
    }

    override fun onWarmupCompleted(extras: Bundle) {
        super.onWarmupCompleted(extras)

        log("onWarmupCompleted: $extras")
    }
}
