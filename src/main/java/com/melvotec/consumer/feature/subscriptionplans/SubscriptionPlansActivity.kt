/*
 * Hosts the subscription plans Compose screen and routes payment results back to whichever handler
 * is currently open. onCreate picks either a full theme or a transparent, undimmed window
 * depending on the API level. It then sets the content and starts the route and payment-event
 * collectors. It requests a load only on a fresh start. Results from outside the activity take
 * three paths: the registered launcher feeds CheckoutStateCallback, legacy results with request
 * code 3001 go to activityResultHandler, and new intents go to newIntentHandler.
 */
package com.melvotec.consumer.feature.subscriptionplans

import actioncomponent.PaymentLauncher
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.subscription.tracking.HiltFragmentActivity
import app.subscription.tracking.PaymentResultHandler
import app.subscription.tracking.RouteCollector
import checkout.CheckoutStateCallback
import googlepay.GooglePayActionHandler
import subscriptionplans.ui.SubscriptionPlansScreen
import app.ui.extensions.launchWhenStarted

class SubscriptionPlansActivity : HiltFragmentActivity() {

    companion object {
        /**
         * Does nothing when no fragment has this tag or when that fragment is not a
         * DialogFragment.
         */
        fun SubscriptionPlansActivity.dismissDialogByTag(tag: String) {
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)

            (fragment as? DialogFragment)?.dismiss()
        }
    }

    /**
     * Kotlin mangles getter names of internal members on the JVM; this annotation keeps the getter
     * named getViewModel.
     */
    @get:JvmName("getViewModel")
    internal val viewModel by viewModels<SubscriptionPlansViewModel>()

    private val useDialogTheme: Boolean by lazy {
        // True for API 22 through 33 inclusive; on API 34, for example, it is false, so the full
        // theme is set and the window keeps its default look.
        Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP_MR1..Build.VERSION_CODES.TIRAMISU
    }

    /**
     * Registered as a field initializer, which runs during construction, because launchers must be
     * registered before the activity reaches STARTED.
     */
    val paymentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            CheckoutStateCallback(PaymentResultHandler(this)),
        )

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var paymentHandler: PaymentLauncher
    /** The Google Pay handler's result hand-off and the payment handlers' new-intent hand-off, while one is open. */
    var activityResultHandler: GooglePayActionHandler? = null
    /**
     * Receives each intent delivered to onNewIntent while set; when it is null, new intents reach
     * only the superclass.
     */
    var newIntentHandler: ((Intent) -> Unit)? = null

    override fun finish() {
        super.finish()

        if (useDialogTheme) {
            // API 34 and later set both open and close transitions explicitly; older versions use
            // the deprecated call instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )

                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3001 is forwarded, and nothing happens when no handler is set.
        if (requestCode == 3001) {
            activityResultHandler?.invoke(resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate, or views created during it would use the
        // manifest theme.
        if (!useDialogTheme) {
            setTheme(R.style.Theme_Flink_PaymentPlatform)
        }

        super.onCreate(savedInstanceState)

        if (useDialogTheme) {
            // A transparent background, no dimming and a full-size layout keep the window from
            // showing as a boxed dialog.
            window.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setLayout(
                    /* w = */ ViewGroup.LayoutParams.MATCH_PARENT,
                    /* h = */ ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )

                overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }

        setContent {
            SubscriptionPlansScreen(viewModel)
        }

        // Both collectors are tied to the STARTED lifecycle of this activity.
        launchWhenStarted { RouteCollector(this@SubscriptionPlansActivity)() }
        launchWhenStarted { PaymentEventCollector(this@SubscriptionPlansActivity)() }

        // Runs only when no view model was retained from a configuration change, so the chosen
        // plan and an open alert survive a rotation.
        if (lastNonConfigurationInstance == null) {
            viewModel.onEvent(PaymentEvent.LoadEvent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The handler sees the intent before the superclass does.
        newIntentHandler?.invoke(intent)
        super.onNewIntent(intent)
    }
}
