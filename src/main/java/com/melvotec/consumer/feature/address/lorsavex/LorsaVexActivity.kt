/*
 * Hosts the location primer screen and asks for the fine location permission whenever its view
 * model emits an event. The permission launcher is registered as a field initializer, so it exists
 * before the activity starts, and its result goes to LocationPermissionCallback. Once started, one
 * coroutine follows routes and another turns each event into a permission request.
 */
package com.melvotec.consumer.feature.address.lorsavex

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted
import app.lorsavex.InjectableFragmentActivity
import app.lorsavex.LocationPermissionCallback
import app.lorsavex.RouteObserver

@AndroidEntryPoint
class LorsaVexActivity : InjectableFragmentActivity() {
    // Named for the Java permission callback, which reads it.
    @get:JvmName("getViewModel")
    internal val viewModel: LorsaVexViewModel by viewModels()

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LocationPermissionCallback(this),
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { LorsaVexScreen(viewModel) }
        launchWhenStarted { RouteObserver(this@LorsaVexActivity)() }
        launchWhenStarted {
            // Each emission asks the system for the fine location permission
            viewModel.eventFlow.collect {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                // This is sent only after launch, so the view model hears that a request was made
                // only once the system has been asked.
                viewModel.onEvent(PermissionStatus.PermissionRequested)
            }
        }
    }
}
