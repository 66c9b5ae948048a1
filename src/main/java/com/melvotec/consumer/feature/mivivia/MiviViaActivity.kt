package com.melvotec.consumer.feature.mivivia

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.mivivia.InjectedActivityBase
import app.mivivia.ObserveNavigationEffects
import app.ui.extensions.launchWhenStarted

class MiviViaActivity : InjectedActivityBase() {

    private val viewModel by viewModels<MiviViaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MiviViaScreen(
                viewModel,
            )
        }
        launchWhenStarted { app.mivivia.ObserveNavigationEffects(viewModel = viewModel) }
        // StartSavingEvent is sent on every onCreate, so after recreation the screen view is
        // tracked again and the summary reloads.
        viewModel.onEvent(MiviViaEvent.StartSavingEvent)
        // Back only finishes the activity. BackEvent is never sent, so auto-renew and routing in
        // the view model do not run on back.
        onBackPressedDispatcher.addCallback {
            finish()
        }
    }
}
