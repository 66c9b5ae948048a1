/*
 * Hosts the notification primer: it draws the Compose screen from the view model, then collects
 * the view model's route and permission-request flows, handing each value to a collector that
 * either navigates or opens the system permission dialog. The dialog's answer comes back through
 * the PermissionResultHandler given to the launcher.
 */
package com.melvotec.consumer.feature.notificationprimer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import app.ui.extensions.launchWhenStarted
import ui2.BaseActivity
import notificationui.PermissionResultHandler

class NotificationPrimerActivity : BaseActivity() {
    /**
     * Created lazily on first access through the defaultViewModelProviderFactory override below.
     */
    val viewModel: NotificationPrimerViewModel by viewModels()

    // The view models come from the app component, as for Hilt entry points.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * Registered as a property so that registration happens at construction, because the Activity
     * Result API rejects registering once the activity is started.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent { NotificationPrimerScreen(viewModel) }

        launchWhenStarted { viewModel.routes.collect(RouteCollector(this@NotificationPrimerActivity)) }
        launchWhenStarted { viewModel.permissionRequests.collect(PermissionRequestCollector(this@NotificationPrimerActivity)) }
    }
}
