/*
 * Hosts the address editing screen in Compose and passes view model events to observers bound to
 * this activity. onCreate turns on edge-to-edge drawing and installs AddressEditScreen with the
 * view model and a navigation callback. It then subscribes to saved and error events, with this
 * activity as lifecycle owner.
 */
package com.melvotec.consumer.feature.address.edit

import addressedit.AddressEditResultCallback
import addressedit.AddressEditViewModel
import addressedit.AddressErrorObserver
import addressedit.AddressSavedObserver
import addressedit.BaseComposeActivity
import addresseditui.AddressEditScreen
import addresseditui.AddressEditState
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import lifecycleutils.observeWith

class AddressEditActivity : BaseComposeActivity() {

    // Exposed through the screen's interface; the concrete view model is created by the provider.
    private val viewModel: AddressEditState by viewModels<AddressEditViewModel>()

    /**
     * Registered during construction because AndroidX requires result launchers to be registered
     * before the activity starts. Results are delivered to AddressEditResultCallback.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressEditResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content then draws behind the system bars, so the screen has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AddressEditScreen(
                viewModel,
                AddressEditNavigationCallback(this),
            )
        }

        viewModel.addressSavedEvents().observeWith(this, AddressSavedObserver(this))
        viewModel.errorEvents().observeWith(this, AddressErrorObserver(this))
    }
}
