/*
 * Hosts the waitlist screen. It renders WaitlistScreen with callbacks that pass clicks to
 * WaitlistViewModel. It also collects the view model's store state, so that the navigation events
 * that state carries are carried out by WaitlistEffectCollector.
 */
package com.melvotec.consumer.feature.waitlist

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import waitlist.WaitlistScreen
import waitlist.WaitlistViewModel

class WaitlistActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

    private val viewModel: WaitlistViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection waits until the lifecycle reaches CREATED and is cancelled along with the
        // activity's lifecycle scope.
        lifecycleScope.launchWhenCreated {
            viewModel.store.state.collect(WaitlistEffectCollector(activity = this@WaitlistActivity))
        }
        setContent {
            WaitlistScreen(
                onSendEmail = { viewModel.onSendEmailClicked() },
                onTermsOfUseListener = { viewModel.onTermsOfUseClicked() },
                onNotificationEnabled = {},
                onAllowNotification = { viewModel.onAllowNotificationClicked() },
            )
        }
    }
}
