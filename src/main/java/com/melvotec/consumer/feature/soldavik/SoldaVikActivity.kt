/*
 * Hosts SoldaVikScreen inside MaterialTheme, backed by a FilterViewModel, and sets both system
 * bars to transparent auto styles edge to edge before the base onCreate runs.
 */
package com.melvotec.consumer.feature.soldavik

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import app.soldavik.ui.FilterViewModel
import app.soldavik.ui.SoldaVikActivityCollector
import app.soldavik.ui.SoldaVikBaseActivity
import app.soldavik.ui.SoldaVikScreen
import app.ui.extensions.launchWhenStarted

class SoldaVikActivity: SoldaVikBaseActivity() {

    /**
     * viewModels() creates this lazily and keeps it across configuration changes, and the same
     * instance is passed to SoldaVikScreen.
     */
    internal val viewModel: FilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)

        setContent {
            MaterialTheme {
                SoldaVikScreen(viewModel = viewModel)
            }
        }

        // Each route the view model sends is followed while the activity is started.
        launchWhenStarted { SoldaVikActivityCollector(this@SoldaVikActivity) }
    }
}
