package com.melvotec.consumer.feature.smsverification.presentation

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.extensions.launchWhenStarted
import app.layout2.LoadingOverlay
import app.verification.EventForwarder
import app.verification.SmsVerificationBaseActivity
import app.verification.PhoneNumberSubmitted
import app.verification.SmsVerificationViewModel
import app.verification.VerificationEventHandler
import com.melvotec.consumer.commonsui.base.Route
import binding2.SmsVerificationBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SmsVerificationActivity : SmsVerificationBaseActivity() {

    private val binding: SmsVerificationBinding by lazy { SmsVerificationBinding.inflate(layoutInflater) }
    internal val viewModel: SmsVerificationViewModel by viewModels()

    /**
     * These getters re-read the intent on each access, so a missing or blank extra throws where it
     * is used, here during onCreate.
     */
    private val countryDialingCode: String
        get() = requireExtra(KEY_COUNTRY_CODE, "Country code can't be null or blank")

    private val phoneNumber: String
        get() = requireExtra(KEY_PHONE_NUMBER, "Phone number can't be null or blank")

    private val otpChannel: String
        get() = requireExtra(KEY_OTP_CHANNEL, "OTP channel can't be null or blank")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Building the binder wires the input listeners and starts the first countdown, so the
        // content view must already be set.
        val binder = SmsVerificationBinder(
            binding = binding,
            lifecycleOwner = lifecycleScope,
            callbacks = EventForwarder(this)
        )
        binding.bottomComposeView.apply {
            // The loading content is set once, and SmsStateEmitter toggles this view's visibility
            // from isLoading; the overlay's dots pulse only while loading.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent { LoadingOverlay(viewModel.state.collectAsState().value.isLoading) }
        }
        launchWhenStarted {
            viewModel.state.collect(SmsStateEmitter(binder = binder))
        }
        launchWhenStarted {
            // collectLatest cancels a route handler that is still running when a newer route
            // arrives.
            // Back closes the screen; the verified number's route (home tab or account details)
            // returns to the screen that asked for the code, which goes on from there.
            viewModel.routeFlow.collectLatest {
                if (it != Route.Back) setResult(Activity.RESULT_OK)
                finish()
            }
        }
        val event = PhoneNumberSubmitted(
            this.countryDialingCode,
            this.phoneNumber,
            this.otpChannel
        )
        // This runs on every onCreate, including after recreation, so a retained view model
        // receives the initialize event again.
        viewModel.viewModelScope.launch { VerificationEventHandler(viewModel, event).handle() }
    }

    // Reads a mandatory, non-blank string extra from the launching intent.
    private fun requireExtra(key: String, blankMessage: String): String {
        // A missing extras bundle and a null or blank value both end in IllegalArgumentException,
        // each with its own message.
        val extras = intent.extras ?: throw IllegalArgumentException("Extras can't be null")
        val value = extras.getString(key)
        if (value.isNullOrBlank()) {
            throw IllegalArgumentException(blankMessage)
        }
        return value
    }

    companion object {
        private const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        private const val KEY_OTP_CHANNEL = "KEY_OTP_CHANNEL"
    }
}
