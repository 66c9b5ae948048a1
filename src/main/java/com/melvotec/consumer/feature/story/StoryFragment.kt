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

        /**
         * Static so callers holding a StoryFragment can show the missing-address sheet; it goes on
         * the activity's fragment manager, not the child one.
         */
        @JvmStatic
        fun showBottomSheet(
            fragment: StoryFragment,
            status: DeliveryAddressStatus
        ) {
            MissingAddressDialogFragment(
                missingAddressStatus = status,
                screen = Screen.StorySlide,
                actionHandler = MissingAddressDialogFragment.Action.onAny(fragment)
            ).showDialog(fragment.requireActivity().supportFragmentManager)
        }
    }

    private val viewModel by viewModels<StoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws when arguments is null, so this only covers an empty bundle.
        if (requireArguments().isEmpty) { // fall back to the hosting activity's intent extras
            arguments = requireActivity().intent.extras
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                when (val v = viewModel) {
                    is StoryViewModel.StoryViewOutput -> {

                        StoryGroup(
                            isLoading = v.isLoading,
                            slug = v.slug,
                            index = v.index,
                            data = v.data ?: listOf(),
                            doAction = { viewModel.process(viewModel.actionUseCase.mapChildActionToInput(it)) },
                            navigateBack = { viewModel.process(StoryViewModel.Input.BackToHome) }
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted(StoryStateCollector(this))
        launchWhenStarted(AgeVerificationObserver(this))
    }

}
