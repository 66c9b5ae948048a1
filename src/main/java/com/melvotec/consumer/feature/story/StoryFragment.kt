/*
 * Hosts the story UI as Compose inside a fragment that uses StoryViewModel. If the fragment has no
 * arguments, it takes the activity's intent extras before building the view. Once the view
 * lifecycle reaches started, it runs two collectors: story state and age verification. The
 * companion opens the missing-address dialog, and that dialog's callback sends
 * AddressAlertSelectAddress back to the view model.
 */
package com.melvotec.consumer.feature.story

import app.analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.extensions.launchWhenStarted
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.story.HiltStoryFragment
import app.story.StoryStateCollector

class StoryFragment : HiltStoryFragment() {

    companion object {

        @JvmStatic
        fun showBottomSheet(
            fragment: StoryFragment,
            status: DeliveryAddressStatus
        ) {
            MissingAddressDialogFragment(
                type = status,
                originScreen = Screen.StorySlide.instance,
                callback = { fragment.viewModel.onEvent(StoryEvent.AddressAlertSelectAddress) }
            ).showDialog(fragment.requireActivity().supportFragmentManager)
        }
    }

    internal val viewModel by viewModels<StoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's fragment has no arguments: it reads the hosting activity's intent extras.
        if (arguments?.isEmpty ?: true) {
            // This runs when arguments are null or empty; non-empty arguments are left as they
            // are.
            arguments = requireActivity().intent.extras
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { StoryScreen(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.launchWhenStarted { StoryStateCollector(this).collect() }
        viewLifecycleOwner.launchWhenStarted { observeAgeVerification() }
    }

}
