/*
 * Hosts the checkout screen and ties Android lifecycle and result callbacks to CheckoutViewModel
 * by sending it CheckoutEvent values. onCreate starts the first load, picks one of two Compose
 * screens from a feature flag, and starts collectors for the view model's route, price breakdown
 * and sheet events. Payment returns arrive either as activity results or as new intents; each goes
 * to a registered payment component when one is set, or else is parked in a pending field while
 * RecoverPaymentReturn is sent. The launcher properties are created at construction, which
 * registerForActivityResult requires before the activity starts.
 */
package com.melvotec.consumer.checkout

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import app.checkout.delivery.CheckoutEvent
import app.analytics.checkout.CheckoutEffectHandler
import app.analytics.checkout.CheckoutRouteHandler
import app.analytics.checkout.CheckoutStateCollector
import app.analytics.checkout.CheckoutStateObserver
import app.analytics.checkout.CheckoutViewModel
import app.analytics.checkout.InjectingActivity
import app.delivery4.CheckoutRoute
import app.delivery4.CheckoutScreen
import featureflags.BooleanFeatureFlag
import app.analytics2.FlagProvider
import javax.inject.Inject
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.components.core.internal.IntentHandlingComponent
import com.adyen.checkout.dropin.DropInResultContract
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class CheckoutActivity : InjectingActivity() {

    /**
     * Read only once in onCreate, so the chosen screen stays fixed until the activity is
     * recreated.
     */
    @Inject
    lateinit var featureFlagRepository: FlagProvider

    /**
     * Suppresses only the next OnStart: onStart clears it after checking, whether or not it was
     * set.
     */
    internal var skipStartEvent = false

    /**
     * Receives results for request code 2001; while it is null, those results go to
     * pendingResultCode and pendingResultData instead.
     */
    internal var paymentResultHandler: GooglePayComponent? = null
    val viewModel by viewModels<CheckoutViewModel>()

    /**
     * onNewIntent offers each intent to this handler first and to secondaryIntentHandler only when
     * this one is null, so at most one of them gets it.
     */
    var adyenIntentHandler: IntentHandlingComponent? = null
    var secondaryIntentHandler: IntentHandlingComponent? = null

    /**
     * Holds an intent with data scheme adyencheckout that arrived while both intent handlers were
     * null.
     */
    internal var pendingAdyenIntent: Intent? = null
    internal var pendingResultCode: Int? = null
    internal var pendingResultData: Intent? = null

    // The screens started for a result come back to a fresh load of the checkout.
    val checkoutResultLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.onEvent(CheckoutEvent.LoadContent(isRefresh = true))
    }

    // The delivery-time screen: a confirmed slot refreshes the delivery options and the cart.
    val valvoLixLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.onEvent(CheckoutEvent.ValvoLixUpdated)
    }

    /**
     * Any result, even a cancel, reloads the checkout as a refresh.
     */
    val adyenResultLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.onEvent(CheckoutEvent.LoadContent(isRefresh = true))
    }

    /**
     * Drop-in results go to onDropInResult of a CheckoutStateObserver created once, when this
     * launcher is registered.
     */
    val pickerLauncher = registerForActivityResult(
        DropInResultContract(),
        CheckoutStateObserver(this)::onDropInResult,
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 2001 is handled here; other codes get only the super call.
        when (requestCode) {
            2001 -> {
                val handler = paymentResultHandler
                if (handler != null) {
                    handler.handleActivityResult(resultCode, data)
                    return
                }
                // No handler yet: keep the result until the payment flow recovers
                pendingResultCode = resultCode
                pendingResultData = data
                viewModel.onEvent(CheckoutEvent.RecoverPaymentReturn)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent before setContent, so the first load starts before the UI is composed.
        viewModel.onEvent(CheckoutEvent.LoadContent(isRefresh = false))

        val checkoutUiV2Enabled =
            featureFlagRepository.getBoolean(BooleanFeatureFlag.CHECKOUT_UI_V2)
        setContent {
            if (checkoutUiV2Enabled) CheckoutScreen(viewModel) else CheckoutRoute(viewModel)
        }

        // filterNotNull drops null values so only real events reach the handlers; route and price
        // events use collect, so each is handled in arrival order.
        launchWhenStarted {
            viewModel.stateHolderRef.routeEvent.filterNotNull().collect(CheckoutRouteHandler(this@CheckoutActivity)::handle)
        }
        launchWhenStarted {
            viewModel.stateHolderRef.priceBreakdownEvent.filterNotNull().collect(CheckoutStateCollector(this@CheckoutActivity)::collect)
        }
        // The latest payment action wins: a method's component collects its actions until the next one comes.
        launchWhenStarted {
            viewModel.stateHolderRef.sheetEvent.filterNotNull().collectLatest(CheckoutEffectHandler(this@CheckoutActivity)::handle)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The two extras checks are independent, so one intent can trigger both the refresh load
        // and OnUserSubscribed.
        if (intent.extras?.containsKey("KEY_REMOTE_CART") == true) {
            viewModel.onEvent(CheckoutEvent.LoadContent(isRefresh = true))
        }
        if (intent.getBooleanExtra("KEY_REFRESH", false)) {
            viewModel.onEvent(CheckoutEvent.OnUserSubscribed)
        }
        val isAdyenRedirect = intent.data?.scheme == "adyencheckout"

        val pendingHandler = adyenIntentHandler
        // Example: with both handlers null and scheme adyencheckout, the intent is stored and
        // recovery is requested; with a handler set, the intent goes to it even if it is not a
        // redirect; with no handler and another scheme, nothing happens here.
        when {
            pendingHandler != null -> pendingHandler.handleIntent(intent)

            secondaryIntentHandler != null -> secondaryIntentHandler?.handleIntent(intent)

            isAdyenRedirect -> {
                pendingAdyenIntent = intent
                viewModel.onEvent(CheckoutEvent.RecoverPaymentReturn)
            }
        }
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        if (skipStartEvent.not()) {
            viewModel.onEvent(CheckoutEvent.OnStart)
        }
        skipStartEvent = false
    }

    companion object {
        /**
         * Does nothing when no fragment has the tag or when that fragment is not a DialogFragment.
         */
        fun CheckoutActivity.dismissFragmentByTag(tag: String) {
            supportFragmentManager
                .findFragmentByTag(tag)
                ?.let { fragment -> fragment as? DialogFragment }
                ?.dismiss()
        }
    }
}
