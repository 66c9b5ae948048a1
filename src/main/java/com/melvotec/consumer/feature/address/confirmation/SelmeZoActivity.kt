/*
 * Hosts the SelmeZo screen in Compose and forwards lifecycle moments to its view model as events.
 * onCreate sets the content, sends OnCreate, and then starts observing routes while the activity
 * is started. onResume sends OnResume each time the activity comes back to the foreground.
 */
package com.melvotec.consumer.feature.address.confirmation

import app.address3.SelmeZoScreen
import selmezo.RouteObserver
import selmezo.SelmeZoHostActivity
import selmezo.SelmeZoViewModel
import selmezo.OnCreate
import selmezo.OnResume
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
class SelmeZoActivity : SelmeZoHostActivity() {
    internal val viewModel: SelmeZoViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SelmeZoScreen(viewModel)
        }
        viewModel.handleEvent(OnCreate)
        launchWhenStarted { RouteObserver(this@SelmeZoActivity).observe() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleEvent(OnResume)
    }
}
