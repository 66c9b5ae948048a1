/*
 * Hosts the referral screen as Compose content inside a fragment and passes the view model's
 * one-shot events to CollectorEffect. onCreateView builds the UI and sends OnHelpClicked to the
 * view model. Then onViewCreated starts collecting events through viewLifecycleOwner, so
 * collection follows the view's lifecycle rather than the fragment's.
 */
package com.melvotec.consumer.feature.userprofile.referfriend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.checkout.OnHelpClicked
import app.ui.extensions.launchWhenStarted
import app.feature.referfriend.HiltBaseFragment
import app.checkout.VoucherScreen
import app.feature.referfriend.ReferralViewModel

class ReferFriendFragment : HiltBaseFragment() {
    private val viewModel: ReferralViewModel by viewModels<ReferralViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { VoucherScreen(viewModel) }
            // This runs on every view creation, so a fragment whose view is recreated sends
            // OnHelpClicked again.
            viewModel.onAction(OnHelpClicked)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.launchWhenStarted {
            viewModel.events.collect(
                CollectorEffect(
                    this@ReferFriendFragment
                )
            )
        }
    }
}
