package com.melvotec.consumer.checkout

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.i0_2
import app.checkout.delivery.CheckoutEvent
import checkoutui.AdyenResultCallback
import app.analytics.checkout.CheckoutContent
import app.analytics.checkout.CheckoutEffectHandler
import checkoutui.CheckoutResultCallback
import app.analytics.checkout.CheckoutRouteHandler
import app.analytics.checkout.CheckoutStateCollector
import app.analytics.checkout.CheckoutStateObserver
import app.analytics.checkout.CheckoutViewModel
import app.analytics.checkout.InjectingActivity
import featureflags.BooleanFeatureFlag
import app.analytics2.FlagProvider
import javax.inject.Inject
import paymentaction.AdyenIntentHandler
import paymentredirect.AnalyticsTracker
import paymentresult.PaymentResultHandler
import app.ui.extensions.launchWhenStarted

/**
 * Hosts the checkout UI and routes payment returns, which can arrive before any handler is set.
 */
internal class CheckoutActivity : InjectingActivity() {

    @Inject
    lateinit var featureFlagRepository: FlagProvider

    private var skipStartEvent = false

    internal var paymentResultHandler: PaymentResultHandler? = null
    private val vm by viewModels<CheckoutViewModel>()

    var adyenIntentHandler: i0_2? = null
    var secondaryIntentHandler: AnalyticsTracker? = null

    /**
     * These hold a payment return that arrived while no handler was set.
     */
    private var pendingAdyenIntent: Intent? = null
    private var pendingResultCode: Int? = null
    private var pendingResultData: Intent? = null

    val checkoutResultLauncher = registerForActivityResult(
        StartActivityForResult(),
        CheckoutResultCallback(this),
    )

    val adyenResultLauncher = registerForActivityResult(
        StartActivityForResult(),
        AdyenResultCallback(this),
    )

    val pickerLauncher = registerForActivityResult(
        n8.j_2(),
        n8.d_2(CheckoutStateObserver(this)),
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only request code 2001 gets custom handling; other codes get only the base
            // behaviour.
            2001 -> {
                val handler = paymentResultHandler
                if (handler != null) {
                    handler.resultHandler.handleResult(resultCode, data)
                    return
                }
                // No handler yet: keep the result until the payment flow recovers
                pendingResultCode = resultCode
                pendingResultData = data
                // Each stored result asks for recovery; a second result before recovery overwrites
                // the first.
                vm.onEvent(CheckoutEvent.RecoverPaymentReturn)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every create, including recreation, with remote = false; remote = true only
        // comes from onNewIntent.
        vm.onEvent(CheckoutEvent.LoadContent(remote = false))

        // Read once per create, so a flag change takes effect only after the activity is
        // recreated.
        val checkoutUiV2Enabled =
            featureFlagRepository.getBoolean(BooleanFeatureFlag.CHECKOUT_UI_V2)
        setContent {
            CheckoutContent(
                checkoutUiV2Enabled = checkoutUiV2Enabled,
                activity = this,
            )
        }

        // Routes, state and effects each get their own collector, so one flow never waits on
        // another.
        launchWhenStarted {
            Yt.h_2.f(Yt.X_2(vm.stateHolderRef.routeFlow), CheckoutRouteHandler(this@CheckoutActivity, null))
        }
        launchWhenStarted {
            Yt.h_2.f(
                Yt.X_2(vm.stateHolderRef.stateFlow),
                CheckoutStateCollector(this@CheckoutActivity, null),
            )
        }
        launchWhenStarted {
            Yt.h_2.f(Yt.X_2(vm.stateHolderRef.effectFlow), CheckoutEffectHandler(this@CheckoutActivity, null))
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Only the key's presence matters; its value is ignored.
        if (intent.extras?.containsKey("KEY_REMOTE_CART") == true) {
            vm.onEvent(CheckoutEvent.LoadContent(remote = true))
        }
        if (intent.getBooleanExtra("KEY_REFRESH", false)) {
            vm.onEvent(CheckoutEvent.OnUserSubscribed)
        }
        val isAdyenRedirect = intent.data?.scheme == "adyencheckout"

        val pendingHandler = adyenIntentHandler
        // Order matters: adyenIntentHandler takes the intent first, then secondaryIntentHandler; a
        // redirect is stored only when neither is set.
        when {
            pendingHandler != null -> (pendingHandler as AdyenIntentHandler).handleIntent(intent)

            secondaryIntentHandler != null -> secondaryIntentHandler?.handleIntent(intent)

            isAdyenRedirect -> {
                pendingAdyenIntent = intent
                vm.onEvent(CheckoutEvent.RecoverPaymentReturn)
            }
        }
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // skipStartEvent suppresses a single OnStart and is cleared right after, so the next start
        // sends it again.
        if (skipStartEvent.not()) {
            vm.onEvent(CheckoutEvent.OnStart)
        }
        skipStartEvent = false
    }

    companion object {
        /**
         * Does nothing when no fragment has the tag or the fragment found is not a DialogFragment.
         */
        fun CheckoutActivity.dismissFragmentByTag(tag: String) {
            supportFragmentManager
                .findFragmentByTag(tag)
                ?.let { fragment -> fragment as? DialogFragment }
                ?.dismiss()
        }
    }
}
