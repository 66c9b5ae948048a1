/*
 * Hosts the forgot-password Compose screen and reacts to each route its view model emits, either
 * closing this activity or navigating elsewhere.
 */
package com.melvotec.consumer.feature.forgotpassword.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.melvotec.consumer.commonsui.base.Route
import forgotpassword.ForgotPasswordRoute
import app.ui.extensions.launchWhenStarted
import forgotpassword.ForgotPasswordBaseActivity
import forgotpassword.ForgotPasswordViewModel

class ForgotPasswordActivity : ForgotPasswordBaseActivity() {

    private val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContent, so the window is set to draw edge-to-edge
        // before any content exists.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            ForgotPasswordRoute(
                viewModel = viewModel,
            )
        }

        launchWhenStarted {
            // Route.Back finishes this activity instead of navigating; any other route navigates
            // from this activity with an empty trailing block.
            viewModel.events.collect { route ->
                if (route == Route.Back) finish() else route.navigate(this@ForgotPasswordActivity) {}
            }
        }
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
