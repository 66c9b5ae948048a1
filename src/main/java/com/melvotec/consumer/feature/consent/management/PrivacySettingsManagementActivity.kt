package com.melvotec.consumer.feature.consent.management

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.compose.content.CaseInvoker1Arg
import app.consent.ComponentInjectedActivity
import app.consent.PrivacyConsentScreenWithViewModel
import app.consent.PrivacySettingsViewModel
import app.flow2.collectEach as collectEvents
import app.ui.extensions.launchWhenStarted
import com.melvotec.consumer.commonsui.base.Route

/**
 * Hosts the consent management UI.
 */
internal class PrivacySettingsManagementActivity : ComponentInjectedActivity() {

    private val viewModel: PrivacySettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set up edge-to-edge before any content is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { PrivacyConsentScreenWithViewModel(viewModel) }
        launchWhenStarted {
            // Back leaves the screen; AfterConsent reports the stored choice to the screen that
            // opened it (the primer waits for RESULT_OK). Other routes are navigated from this
            // activity with CaseInvoker1Arg(0). This activity waits for no results.
            viewModel.events.collectEvents { route ->
                when (route) {
                    Route.Back -> finish()
                    Route.AfterConsent -> { setResult(Activity.RESULT_OK); finish() }
                    else -> route?.navigate(this@PrivacySettingsManagementActivity, CaseInvoker1Arg(0))
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
