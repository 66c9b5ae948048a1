/*
 * Shows the subscription landing Compose screen inside a fragment. The host activity's intent
 * extras become the fragment arguments, and effects are handled against the host activity while
 * the view is started. ScreenOpened is sent once the view exists.
 */
package com.melvotec.consumer.feature.subscriptionlanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import effect.ScreenEffect
import lifecycleutil.launchOnLifecycle
import subscription.BaseSubscriptionLandingFragment

class SubscriptionLandingFragment : BaseSubscriptionLandingFragment() {

    private val viewModel by viewModels<SubscriptionLandingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Non-empty intent extras replace the fragment arguments, while null or empty extras leave
        // any existing arguments untouched.
        val intentExtras = requireActivity().intent.extras
        if (intentExtras != null && !intentExtras.isEmpty) {
            arguments = requireActivity().intent.extras
        }

        return ComposeView(requireContext()).apply {
            // Composition disposal follows the view lifecycle, since a fragment's view can be
            // destroyed and recreated while the fragment instance lives on, for example on the
            // back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SubscriptionLandingScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle one-off effects while the fragment's view is at least started
        launchOnLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED) {
            viewModel.effect.collect { effect ->
                ScreenEffect.handle(effect, requireActivity())
            }
        }

        viewModel.onAction(SubscriptionLandingAction.ScreenOpened)
    }
}
