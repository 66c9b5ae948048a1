/*
 * Forwards one StoryEvent.Fetch to the story view model each time it is invoked.
 */
package com.melvotec.consumer.feature.story

import kotlinx.coroutines.CoroutineScope

internal class InitialFetchLambda(
    private val viewModel: StoryViewModel
) {
    operator fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(StoryEvent.Fetch)
    }
}
