/*
 * Sets up the mark-entrance screen. It lets the window draw behind the system bars, installs
 * MarkEntranceContent as the Compose content, and, inside launchWhenStarted, hands every Route
 * that MapViewModel's routeFlow emits to that route's own navigate call with this activity. The
 * view model comes from viewModels, so it is created on first access and kept across configuration
 * changes.
 */
package com.melvotec.consumer.feature.address.markentrance

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.melvotec.consumer.commonsui.base.Route
import composable.ComposableLambda
import composeactivity.ComponentActivityExt
import app.map2.InjectedActivity
import app.map2.MapViewModel
import app.map2.MarkEntranceContent
import app.ui.extensions.launchWhenStarted
import kotlinx.coroutines.flow.FlowCollector
import navigation.RouteCallback
import androidx.core.view.WindowCompat as EdgeToEdge

class MarkEntranceActivity : InjectedActivity() {

    private val viewModel by viewModels<MapViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // With false, the decor view no longer pads content for the status and navigation bars, so
        // the Compose content must handle those insets itself.
        EdgeToEdge.setDecorFitsSystemWindows(window, false)
        val compat = WindowInsetsControllerCompat(window, window.decorView)
        compat.a(WindowInsetsCompat.r_2.h())
        compat.e(2)
        // The content gets this activity rather than the view model, so any shared state between
        // the UI and routeFlow goes through whatever MarkEntranceContent does with the activity.
        ComponentActivityExt.setContent(this, ComposableLambda(true, -896165486, MarkEntranceContent(this)))
        // Navigate to every route the view model emits.
        launchWhenStarted {
            viewModel.routeFlow.collect(
                object : FlowCollector<Route> {
                    override suspend fun emit(value: Route) {
                        // Each emitted route navigates from this activity, so routes are only
                        // acted on while the collecting coroutine is running.
                        value.navigate(this@MarkEntranceActivity, RouteCallback(0))
                    }
                }
            )
        }
    }
}
