package com.melvotec.consumer.feature.address.v2

import app.address6.AddressActivityBase
import address.AddressViewModel
import app.address6.MapResultCallback
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import contract.OrderResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
class AddressActivity : AddressActivityBase() {
    private val viewModel: AddressViewModel by viewModels()

    /**
     * Registered as a property so it exists before the activity is started, which result
     * registration requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        OrderResultContract(),
        MapResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            AddressScreen(
                viewModel,
                resultLauncher
            )
        }
        launchWhenStarted {
            viewModel.routes.collect {
                // Any other route is ignored on this screen.
                when(it) {
                    is NavigateToOrder -> {
                        OrderActivity.launch(activity = this@AddressActivity, withDelayedOffers = true)
                        // Finishing removes this screen, so Back from the order screen does not
                        // return here.
                        finish()
                    }
                    is NavigateToHome -> {
                        HomeActivity.launch(this@AddressActivity)
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }
}
