/*
 * Hosts the order status screen: it sets up the window, renders OrderStatusContent bound to the
 * view model, and forwards lifecycle start and back presses to that view model as intents.
 * Screen-specific enter and exit animations are applied on open and on finish. Each uses an API
 * 34+ path or the older pending-transition call. Two result launchers, one for settings and one
 * for a permission-style request, are registered up front with callbacks that hold this activity.
 */
package com.melvotec.consumer.feature.order.status.status

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import factory.OrderStatusViewModelFactory
import orderstatus.OrderStatusBaseActivity
import orderstatus.OrderStatusEnterTransition
import orderstatus.OrderStatusExitTransition
import orderstatus.OrderStatusViewModel
import orderstatus.PermissionResultCallback
import orderstatuscontent.OrderStatusContent
import orderstatuscontent.OrderStatusIntent
import settings.SettingsResultCallback
import window.WindowSetup

internal class OrderStatusActivity : OrderStatusBaseActivity() {

    lateinit var viewModelFactory: OrderStatusViewModelFactory

    private val viewModel by viewModels<OrderStatusViewModel>()

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which AndroidX requires of registerForActivityResult.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SettingsResultCallback(activity = this)
    )

    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.b_2(),
        PermissionResultCallback(activity = this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSetup.configure(activity = this)
        setContent {
            OrderStatusContent(viewModel = viewModel, initWithBinding = ::initWithBinding)
        }
        configure()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from background, not just on first creation.
        viewModel.dispatch(OrderStatusIntent.Start)
    }

    /**
     * Omits super, so the default back handling does not finish the activity; the view model
     * decides what a back press does.
     */
    override fun onBackPressed() {
        viewModel.dispatch(OrderStatusIntent.BackPressed)
    }

    private fun configure() {
        if (Build.VERSION.SDK_INT >= 34) {
            OrderStatusEnterTransition.apply(activity = this)
        } else {
            // Resource ids of the enter and exit animations.
            @Suppress("DEPRECATION")
            overridePendingTransition(2130772043, 2130772044)
        }
    }

    override fun finish() {
        // The legacy pending transition is set right after super.finish() because it only applies
        // to the transition started by the immediately preceding finish or startActivity.
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            OrderStatusExitTransition.apply(activity = this)
        } else {
            // Resource ids of the enter and exit animations.
            @Suppress("DEPRECATION")
            overridePendingTransition(2130772042, 2130772045)
        }
    }
}
