package com.melvotec.consumer.feature.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import badges.BadgeDetailStateObserver
import badges.BadgeEventObserver
import badges.BadgesFragmentBase
import badges.BadgesRoute
import badges.BadgesViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
class BadgesFragment : BadgesFragmentBase() {

    // Named as Java's BadgesFragmentEventLambda (the detail sheet's listener) calls it.
    @get:JvmName("getViewModel")
    internal val viewModel: BadgesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The view model's routes (back, a voucher, the FAQ) navigate from this fragment.
        launchWhenStarted { BadgeEventObserver(this@BadgesFragment)() }
        // Each badge detail request (a tapped badge, or the badge_id argument) opens the detail sheet.
        launchWhenStarted { BadgeDetailStateObserver(this@BadgesFragment)() }
        // Disposes the composition with the view tree, so it never outlives the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { BadgesRoute(viewModel = viewModel) }
    }
}
