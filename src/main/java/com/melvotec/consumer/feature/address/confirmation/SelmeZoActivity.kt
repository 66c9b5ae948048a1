package com.melvotec.consumer.feature.address.confirmation

import selmezo.SelmeZoContent
import selmezo.SelmeZoHostActivity
import selmezo.SelmeZoViewModel
import selmezo.OnCreate
import selmezo.OnResume
import selmezo.observeRoutes
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import d2.q0_2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
class SelmeZoActivity : SelmeZoHostActivity() {
    private val viewModel: SelmeZoViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q0_2.a(window, false)
        setContent {
            SelmeZoContent(activity = this)
        }
        // Sent after setContent on every onCreate, so a recreated activity sends OnCreate again to
        // the same view model.
        viewModel.handleEvent(OnCreate)
        // Route handling is started from onCreate, so it is set up once per activity instance.
        launchWhenStarted { observeRoutes(this@SelmeZoActivity) }
    }

    override fun onResume() {
        super.onResume()
        // Sent on each return to the foreground, not just the first.
        viewModel.handleEvent(OnResume)
    }
}
