/*
 * The account details screen: it sets Compose content around AccountDetailsViewModel, reports a
 * screen view on creation and collects navigation once started. Three result launchers are set up
 * for the name, phone and preferences flows. Each flow's result goes to its own callback object,
 * which is given this activity.
 */
package com.melvotec.consumer.feature.accountdetails

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import app.accountdetails.ConfirmResultCallback
import app.accountdetails.DismissResultCallback
import app.accountdetails.InjectableActivity
import app.accountdetails.collectNavigation
import app.accountdetails.OtpChannelResultCallback
import app.ui.extensions.launchWhenStarted

class AccountDetailsActivity : InjectableActivity() {

    val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * Result launchers must be registered before the activity starts, so they are created as
     * property initializers rather than on demand.
     */
    internal val nameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ConfirmResultCallback(this),
    )

    internal val phoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OtpChannelResultCallback(this),
    )

    internal val preferencesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DismissResultCallback(this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                AccountDetailsScreen(viewModel, Modifier)
            }
        }
        // This is null when the intent has no such extra. The tracker then reports the user
        // profile route as the origin.
        val eventOrigin = intent.getStringExtra("eventOrigin")
        viewModel.onEvent(AccountDetailsEvent.ScreenViewed(eventOrigin))
        launchWhenStarted { collectNavigation() }
    }
}
