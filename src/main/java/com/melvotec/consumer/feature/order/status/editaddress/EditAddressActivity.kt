/*
 * Shows the order-status edit-address screen and turns navigation events in the view model's state
 * into activity navigation. onCreate starts the state collector before it sends ScreenOpened, so
 * any state that event produces is observed.
 */
package com.melvotec.consumer.feature.order.status.editaddress

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import lifecycleutils.launchWithLifecycle
import navigation.NavigationOptions
import orderstatus.BaseOrderStatusActivity
import orderstatusui.EditAddressScreen

class EditAddressActivity : BaseOrderStatusActivity() {

    private val viewModel: EditAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EditAddressScreen(viewModel)
        }
        startCollectorOfEvents()
        initViewModel()
    }

    private fun startCollectorOfEvents() {
        launchWithLifecycle(this, Lifecycle.State.STARTED) {
            // collectLatest cancels the previous handler when a newer state arrives. The safe-call
            // chain skips any state with no pending navigation event.
            viewModel.mutableState.asStateFlow().collectLatest {
                it.navigationEvent?.getContentIfNotHandled()?.navigate(this@EditAddressActivity, NavigationOptions.DEFAULT)
            }
        }
    }

    private fun initViewModel() {
        viewModel.onEvent(EditAddressEvents.ScreenOpened)
    }
}
