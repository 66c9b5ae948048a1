/*
 * Hosts the second screen as a Compose view inside a Hilt fragment. Creating the view starts a
 * state collector for this fragment while it is started, builds the screen on the app background,
 * and sends the opened event. Activity results go to a subscription callback.
 */
package com.melvotec.consumer.feature.zenterio.v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.agecheck.AppColors
import app.subscription.screen.ZenteRioScreen
import androidx.fragment.app.viewModels
import app.ui.extensions.launchWhenStarted
import app.ui.hilt.GeneratedHiltFragment
import app.ui.hilt.StateCollectorSuspend
import app.ui.hilt.SubscriptionResultCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZenteRioV2Fragment : GeneratedHiltFragment() {

    internal val viewModel by viewModels<ZenteRioViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        launchWhenStarted {
            StateCollectorSuspend(fragment = this@ZenteRioV2Fragment)
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner, here the
            // fragment's view, is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ZenteRioScreen(viewModel, Modifier.background(AppColors.background))
            }
        }.also {
            // Sent on every view creation, including returns from the back stack.
            viewModel.onEvent(ScreenEvent.OnScreenOpened)
        }
    }

    /**
     * Registered as a property initializer, before the fragment is created, as
     * registerForActivityResult requires.
     */
    internal val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SubscriptionResultCallback.create(fragment = this)
    )
}
