package com.melvotec.consumer.feature.consent.management

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.compose.content.CaseInvoker1Arg
import app.consent.ComponentInjectedActivity
import app.consent.PrivacySettingsContentLambda
import app.consent.PrivacySettingsViewModel
import app.flow2.collectEach as collectEvents
import app.ui.extensions.launchWhenStarted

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
        setContent { PrivacySettingsContentLambda(this@PrivacySettingsManagementActivity) }
        launchWhenStarted {
            // Every route the view model emits is navigated from this activity with
            // CaseInvoker1Arg(0). This activity waits for no results.
            viewModel.eventFlow.collectEvents { route -> route.navigate(this@PrivacySettingsManagementActivity, CaseInvoker1Arg(0)) }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
