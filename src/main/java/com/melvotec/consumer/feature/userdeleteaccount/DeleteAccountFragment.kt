/*
 * Renders DeleteAccountScreen in Compose inside a ComposeView, backed by a fragment-scoped
 * DeleteAccountViewModel. onCreateView builds that view, and onViewCreated then starts a
 * NavigationObserver for this fragment.
 */
package com.melvotec.consumer.feature.userdeleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.deleteaccount.DeleteAccountScreen
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.GeneratedComponentFragment
import app.deleteaccount.NavigationObserver
import app.ui.extensions.launchWhenStarted

class DeleteAccountFragment : GeneratedComponentFragment() {

    internal val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the UI is torn
            // down with the fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DeleteAccountScreen(viewModel) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to viewLifecycleOwner, so the work follows the view's lifecycle, which can end
        // before the fragment's own.
        viewLifecycleOwner.launchWhenStarted {
            // The state's one-shot route is navigated to while the fragment is started.
            NavigationObserver(this@DeleteAccountFragment).observe()
        }
    }
}
