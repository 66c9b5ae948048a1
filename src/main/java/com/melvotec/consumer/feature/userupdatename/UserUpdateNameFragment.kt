/*
 * Shows the name-update screen as Compose content tied to one view model, sending that model's
 * one-off events to handleViewEvent and reporting ViewCreated once the view is set up.
 */
package com.melvotec.consumer.feature.userupdatename

import Y0.X1_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import ui.BaseUserUpdateNameFragment
import util.launchInLifecycle

class UserUpdateNameFragment : BaseUserUpdateNameFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the event collector and the composable route
     * share one instance.
     */
    private val viewModel: UserUpdateNameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Handles the view model's one-off events while the fragment's lifecycle is active
        launchInLifecycle(this) {
            viewModel.viewEvents.collect { event -> handleViewEvent(event) }
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                X1_2.a_2,
            )
            setContent {
                UserUpdateNameEntryRoute(viewModel = viewModel)
            }
            // Sent on each onCreateView call, so the view model also hears about every view
            // recreation.
            viewModel.onEvent(
                UserUpdateNameEvent.ViewCreated,
            )
        }
    }

}
