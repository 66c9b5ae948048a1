/*
 * Shows snackbars for story errors while the lifecycle owner is started. It collects the view
 * model's uiEffects through a() with collectLatest, so a new effect cancels a snackbar still on
 * screen, because showSnackbar suspends until the snackbar is dismissed.
 */
package com.melvotec.consumer.feature.story

import app.ui.extensions.launchWhenStarted
import Yt.a
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StoryLifecycleLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: StoryViewModel,
    private val repository: SnackbarHostState,
    private val storyId: String
) {

    operator fun invoke(scope: CoroutineScope) {
        lifecycleOwner.launchWhenStarted {
            viewModel.uiEffects.a()
                .collectLatest { effect ->
                    when (effect) {
                        is StoryError.MaxProductCountError -> {
                            repository.showSnackbar(effect.text)
                        }

                        StoryError.StoryNotFoundError -> {
                            // For a missing story, the snackbar shows the story id as its text.
                            repository.showSnackbar(storyId)
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
        }
    }
}
