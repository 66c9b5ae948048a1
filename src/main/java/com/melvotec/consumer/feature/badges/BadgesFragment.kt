package com.melvotec.consumer.feature.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import badges.BadgesFragmentBase
import badges.BadgesViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.extensions.launchWhenStarted

@AndroidEntryPoint
class BadgesFragment : BadgesFragmentBase() {

    val viewModel: BadgesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Each emitted block is run with a hub fetched anew by orderWithHubSync().
        launchWhenStarted {
            viewModel
                .createCartForItemsBlock
                .collect { block ->
                    val hub = orderWithHubSync()
                    block(hub)
                }
        }
        launchWhenStarted {
            viewModel
                .createCartForItemsContinuation
                .collect { continuation ->
                    val hub = orderWithHubSync()
                    // A continuation can be resumed only once; resuming the same one again throws.
                    continuation.resumeWith(Result.success(hub))
                }
        }
        // Disposes the composition with the view tree, so it never outlives the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { BadgesScreen(viewmodel = viewModel) }
    }
}
