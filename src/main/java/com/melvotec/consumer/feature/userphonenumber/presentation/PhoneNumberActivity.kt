package com.melvotec.consumer.feature.userphonenumber.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.callbacks.CountryCodeResultCallback
import app.callbacks.InjectableActivity
import app.callbacks.OtpResultCallback
import app.callbacks.PhoneVerificationViewModel
import app.callbacks.RouteNavigator
import app.result.OrderResultContract
import app.ui.extensions.launchWhenStarted

/**
 * Both result launchers are registered as property initializers so registration happens during
 * construction, before the activity reaches STARTED, as the Activity Result API requires.
 */
class PhoneNumberActivity : InjectableActivity() {
    private val viewModel by viewModels<PhoneVerificationViewModel>()

    private val phoneLauncher =
        registerForActivityResult(OrderResultContract(), CountryCodeResultCallback(this))
    private val verifyLauncher =
        registerForActivityResult(OrderResultContract(), OtpResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws edge to edge behind the system bars, so the composed UI must apply the
        // window insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        this.setContent {
            FlinkTheme {
                PhoneNumberContent(
                    viewModel,
                    RouteNavigator(this),
                    phoneLauncher,
                    verifyLauncher,
                )
            }
        }

        launchWhenStarted { RouteNavigator(this) }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
