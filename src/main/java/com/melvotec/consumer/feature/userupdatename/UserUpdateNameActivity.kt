package com.melvotec.consumer.feature.userupdatename

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import app.ui.extensions.launchWhenStarted
import app.screens.userinput.InjectedFragmentActivity
import app.screens.userinput.UserUpdateNameCollector

/**
 * Hosts the name-editing screen; events from the ViewModel are handled by UserUpdateNameCollector.
 */
class UserUpdateNameActivity : InjectedFragmentActivity() {

    private val viewModel: UpdateNameViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before setContent so the window draws edge to edge from the first frame.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            UserUpdateNameScreen(viewModel, modifier = Modifier)
        }
        launchWhenStarted(UserUpdateNameCollector(this))

        // Sent on every onCreate, including recreation after rotation.
        viewModel.onEvent(UserUpdateNameViewEvent.ScreenViewed)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
