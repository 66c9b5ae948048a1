package com.melvotec.consumer.feature.address.v2

import app.address6.AddressActivityBase
import app.address6.AddressViewModel
import app.address6.MapResultCallback
import app.address6.RouteCollector
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import app.address7.AddressScreen
import app.ui.extensions.launchWhenStarted

class AddressActivity : AddressActivityBase() {
    val viewModel: AddressViewModel by viewModels()

    /**
     * Registered as a property so it exists before the activity is started, which result
     * registration requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MapResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            AddressScreen(
                viewModel,
                Modifier
            )
        }
        // The view model's routes: back and up close the form, the tab shell is opened afresh
        // (the saved address), an activity route goes through the result launcher.
        launchWhenStarted {
            RouteCollector(this@AddressActivity).collect()
        }
    }
}
