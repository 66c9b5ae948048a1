/*
 * Hosts the consent screen in Compose and acts on navigation requests carried in its view model's
 * state stream. The screen and the collector share one view model, so the UI and navigation
 * handling see the same states.
 */
package com.melvotec.consumer.feature.consent.old

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import kotlinx.coroutines.flow.collectLatest
import app.ui.extensions.launchWhenStarted as launchInLifecycle
import navigation.NavigationEvent

internal class ConsentActivity : BaseActivity() {
  /**
   * The view model is created lazily on first access and is scoped to this activity.
   */
  val viewModel by viewModels<ConsentViewModel>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent { ConsentScreen(viewModel) }
    launchInLifecycle {
      // collectLatest cancels handling of an older state as soon as a newer one is emitted. Each
      // state's navigation, if present, is handled with this activity as context.
      viewModel.flow.collectLatest { state ->
        state.navigation?.current()?.handle(this, NavigationEvent(0))
      }
    }
  }
}
