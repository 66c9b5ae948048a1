/*
 * Hosts the phone-number verification screen: it draws edge to edge, renders PhoneNumberScreen
 * with a PhoneVerificationViewModel, and observes navigation routes through RouteNavigator.
 * Results from two started activities return through launchers whose callbacks receive this
 * activity.
 */
package com.melvotec.consumer.feature.userphonenumber.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.callbacks.CountryCodeResultCallback
import app.callbacks.InjectableActivity
import app.callbacks.OtpResultCallback
import app.callbacks.PhoneNumberScreen
import app.callbacks.PhoneVerificationViewModel
import app.callbacks.RouteNavigator
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.extensions.launchWhenStarted

class PhoneNumberActivity : InjectableActivity() {
    internal val viewModel by viewModels<PhoneVerificationViewModel>()

    /**
     * Registered as property initializers so registration happens before the activity reaches
     * STARTED, as the result API requires.
     */
    internal val phoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CountryCodeResultCallback(this))
    internal val verifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OtpResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw under the system bars, so the composed UI must handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        this.setContent {
            FlinkTheme {
                PhoneNumberScreen(viewModel)
            }
        }

        launchWhenStarted { RouteNavigator(this@PhoneNumberActivity).observeRoutes() }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
