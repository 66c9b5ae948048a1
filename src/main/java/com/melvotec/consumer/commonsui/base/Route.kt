package com.melvotec.consumer.commonsui.base

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.Screen

/**
 * Where a view model asks to go next. A route that opens a screen names the screen's activity
 * and the extras it reads; launch starts it once that activity is declared in the manifest and
 * does nothing otherwise.
 */
sealed class Route {

    /** The activity this route opens, or null when it opens none. */
    protected open val activityClassName: String? = null

    /** The extras the opened screen reads. */
    protected open fun fillExtras(intent: Intent) {}

    /**
     * The intent that opens this route's screen, or null when the route opens no screen or its
     * activity is not declared in the app.
     */
    open fun createIntent(context: Context): Intent? {
        val className = activityClassName ?: return null
        val intent = Intent().setComponent(ComponentName(context.packageName, className))
        if (context.packageManager.resolveActivity(intent, 0) == null) return null
        fillExtras(intent)
        return intent
    }

    /** Starts this route's screen from the activity, after the caller has adjusted the intent. */
    fun launch(activity: Activity, intentModifier: (Intent) -> Unit = {}) {
        val intent = createIntent(activity) ?: return
        intentModifier(intent)
        activity.startActivity(intent)
    }

    /** Back in the stack: the caller pops or finishes. */
    data object Back : Route()

    /** A route that opens over the current screen, which stays. */
    data object Modal : Route()

    /** The tab shell, optionally opening a deep link there. */
    data class Home(val deepLink: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.navbar.NavBarActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_DEFERRED_DEEP_LINK", deepLink)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    /** The welcome screen for a user with no session and no address. */
    data class Onboarding(val popRoute: String? = null, val nextRoute: String? = null) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.welcome.WelcomeActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_DEFERRED_DEEP_LINK", nextRoute)
        }
    }

    /** Log in; the screen reads where it was opened from. */
    data class Login(val originScreen: Screen) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.login.presentation.LoginActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", originScreen.route)
        }
    }

    /** Sign up from the welcome screen. */
    data object GetStarted : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.registration.RegistrationActivity"
        override fun fillExtras(intent: Intent) {
            intent.putExtra("KEY_ORIGIN_SCREEN", Screen.Welcome.instance.route)
        }
    }

    /** A link handled by the app's deep-link entry. */
    data class DeepLink(val url: String) : Route() {
        override val activityClassName get() = "com.melvotec.consumer.feature.splash.DeepLinkSplashActivity"
        override fun fillExtras(intent: Intent) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
        }
    }

    /** A link opened outside the app, such as the store page of an update. */
    data class ExternalLink(val link: String) : Route() {
        override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }
}
