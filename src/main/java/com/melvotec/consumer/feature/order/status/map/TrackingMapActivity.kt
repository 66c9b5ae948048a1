/*
 * Hosts the tracking map as a Compose screen backed by a TrackingMapViewModel. While the activity
 * is at least started, it passes the view model's effects to ScreenEffect.handle, and it sends
 * ScreenOpened once content and effect handling are set up.
 */
package com.melvotec.consumer.feature.order.status.map

import af0.h_2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import effect.ScreenEffect
import lifecycleutil.launchOnLifecycle
import trackingmap.BaseTrackingMapActivity
import trackingmap.TrackingMapViewModel
import trackingmapui.TrackingMapAction
import trackingmapui.TrackingMapScreen

class TrackingMapActivity : BaseTrackingMapActivity() {

    /**
     * The view model is created lazily on first access and scoped to this activity, so the same
     * instance survives configuration changes.
     */
    private val viewModel by viewModels<TrackingMapViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TrackingMapScreen(viewModel)
        }
        // Handle one-off effects while the activity is at least started
        launchOnLifecycle(this, Lifecycle.State.STARTED) {
            h_2.o(viewModel.effect).collect { effect ->
                ScreenEffect.handle(effect, this@TrackingMapActivity)
            }
        }
        viewModel.onAction(TrackingMapAction.ScreenOpened)
    }
}
