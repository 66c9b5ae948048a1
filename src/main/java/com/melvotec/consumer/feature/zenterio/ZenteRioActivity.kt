package com.melvotec.consumer.feature.zenterio

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.zenterio.ZenteRioContent
import app.zenterio.ViewStateCollector
import app.ui.extensions.launchWhenStarted

/**
 * Hosts the screen in Compose and hands state collection to ViewStateCollector, which runs only
 * while the activity is started.
 */
@dagger.hilt.android.AndroidEntryPoint
class ZenteRioActivity : app.zenterio.ZenteRioBaseActivity() {

    private val viewModel by viewModels<ZenteRioViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ZenteRioContent(launcher = this)
        }

        // Runs on every onCreate, including recreation, so the screen view is tracked and the
        // state reloaded again each time.
        viewModel.onAction(ScreenAction.ScreenOpenedAction)

        launchWhenStarted {
            ViewStateCollector(activity = this@ZenteRioActivity)()
        }
    }
}
