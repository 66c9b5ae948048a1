package com.melvotec.consumer.feature.accountdetails

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.accountdetails.ConfirmResultCallback
import app.accountdetails.DismissResultCallback
import accountdetails.InjectableActivity
import app.accountdetails.OtpChannelResultCallback
import app.ui.extensions.launchWhenStarted

class AccountDetailsActivity : InjectableActivity() {

    val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * The launchers are registered as property initializers, so registration happens before the
     * activity is started, as registerForActivityResult requires.
     */
    private val nameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ConfirmResultCallback(this),
    )

    private val phoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OtpChannelResultCallback(this),
    )

    private val preferencesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DismissResultCallback(this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                AccountDetailsScreen(
                    onBackClick = { finish() },
                    onEvent = viewModel::onEvent,
                )
            }
        }
        // The extra may be absent. A null origin is tracked as the user profile screen.
        val eventOrigin = intent.getStringExtra("eventOrigin")
        viewModel.onEvent(AccountDetailsEvent.ScreenViewed(eventOrigin))
        // Navigation events are only handled while the activity is started.
        launchWhenStarted {
            viewModel.navigationEvent.collect {
                when (it) {
                    is Navigate.To -> nameLauncher.launch(it.intent)
                    is Navigate.ForResult -> when (it.intent.action) {
                        BuildConfig.DEEPLINK_USER_PREFERENCES -> preferencesLauncher.launch(it.intent)
                        else -> phoneLauncher.launch(it.intent)
                    }
                    Navigate.Back -> finish()
                }
            }
        }
    }
}
