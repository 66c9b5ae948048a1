/*
 * Hosts the address refinement screen. It draws edge to edge and renders the Compose screen with
 * the view model and callbacks bound to this activity. It forwards the view model's navigation
 * events and messages to observers tied to its lifecycle.
 */
package com.melvotec.consumer.feature.address.refinement

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import flows.observe
import ui2.BaseActivity
import refinement.MessageObserver
import refinement.NavigationObserver
import ui.AddressRefinementScreen
import ui.AddressRefinementViewModel

class AddressRefinementActivity : BaseActivity() {

    private val viewModel: AddressRefinementViewModel by viewModels<AddressRefinementViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets content draw behind the system bars, so the screen must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { AddressRefinementScreen(viewModel, AddressRefinementCallbacks(this)) }

        observe(viewModel.navigationEvents, this, NavigationObserver(this))
        observe(viewModel.messages, this, MessageObserver(this))
    }
}
