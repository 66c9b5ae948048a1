package com.melvotec.consumer.feature.userdeleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.GeneratedComponentFragment
import app.ui.extensions.launchWhenStarted

class DeleteAccountFragment : GeneratedComponentFragment() {

    /**
     * Scoped to this fragment, not to the host activity.
     */
    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition follows the view's lifecycle, not the fragment's, so it is disposed and
            // rebuilt with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DeleteAccount() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            // Collected only to keep the flow subscribed. Each emitted value is discarded.
            viewModel.navigationFlow.collect {}
        }
    }
}
