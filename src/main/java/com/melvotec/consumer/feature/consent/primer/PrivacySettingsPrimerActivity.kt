package com.melvotec.consumer.feature.consent.primer

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.compose.content.CaseInvoker1Arg
import app.flow2.collectEach as collectEvents
import app.ui.extensions.launchWhenStarted
import com.melvotec.consumer.commonsui.base.Route
import consent.primer.support.PrimerAcceptResultListener
import consent.primer.support.PrimerBaseActivity
import consent.primer.support.PrimerContentLambda
import consent.primer.support.PrimerSettingsResultListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * Shows the consent primer info to the users with options to customise the privacy settings
 */
internal class PrivacySettingsPrimerActivity : PrimerBaseActivity() {

    /**
     * Both launchers are registered as property initializers, during construction. AndroidX
     * requires registration before the activity reaches STARTED. Notification results go to
     * PrimerSettingsResultListener.
     */
    private val notificationsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        PrimerSettingsResultListener(this)
    )
    /**
     * Results from the management screen go to PrimerAcceptResultListener, not the settings
     * listener.
     */
    private val managementLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult(),
        PrimerAcceptResultListener(this)
    )
    internal val viewModel: ConsentPrimerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // override back button behaviour, back button should do nothing on the primer
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The empty body consumes the press, so neither the default back action nor finish
            // runs. Leaving is done by the routes below, such as Close.
            override fun handleOnBackPressed() {}
        })
        setContent { PrimerContentLambda(this@PrivacySettingsPrimerActivity) }
        launchWhenStarted {
            // Notifications and Management are launched for a result so that their outcome reaches
            // the listeners. Close finishes this activity. Other routes navigate without a result.
            viewModel.eventFlow.collectEvents { route ->
                when (route) {
                    is Route.NotificationsPermission -> notificationsLauncher.launch(route.toIntent(this@PrivacySettingsPrimerActivity))
                    is Route.PrivacySettings -> managementLauncher.launch(route.toIntent(this@PrivacySettingsPrimerActivity))
                    is Route.Close -> finish()
                    // The shell the primer opened over comes back in place of a second one.
                    is Route.Home -> {
                        route.navigate(this@PrivacySettingsPrimerActivity) {
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                        finish()
                    }
                    else -> route.navigate(this@PrivacySettingsPrimerActivity, CaseInvoker1Arg(0))
                }
            }
        }
    }

    internal companion object {
        const val REQUEST_CODE = 0
    }
}
