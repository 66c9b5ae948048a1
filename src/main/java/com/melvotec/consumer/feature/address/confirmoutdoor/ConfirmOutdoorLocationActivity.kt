/*
 * Shows the feedback screen for confirming an outdoor location and reacts to what its view model
 * emits. The Compose content receives the view model and a back callback. uiState and errors are
 * each observed with this activity as the lifecycle owner and handed to handleUiState and
 * showError.
 */
package com.melvotec.consumer.feature.address.confirmoutdoor

import app.address.confirmoutdoor.AddressViewModel
import app.address.confirmoutdoor.ConfirmOutdoorHolderActivity
import addresses.handleUiState
import addresses.showError
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import app.feedback.ui.FeedbackScreen
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.observeValues

@AndroidEntryPoint
class ConfirmOutdoorLocationActivity : ConfirmOutdoorHolderActivity() {
    private val viewModel: AddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { FeedbackScreen(viewModel, onBackPressed = ::onBackPressed) }
        viewModel.uiState.observeValues(this) { handleUiState(this, it) }
        viewModel.errors.observeValues(this) { showError(this, it) }
    }
}
