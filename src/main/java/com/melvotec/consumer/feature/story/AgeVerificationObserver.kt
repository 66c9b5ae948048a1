/*
 * Suspends while collecting the view model's UI effects into a StoryEventCollector bound to this
 * fragment.
 */
package com.melvotec.consumer.feature.story

import kotlinx.coroutines.flow.asSharedFlow

suspend fun StoryFragment.observeAgeVerification() {
    val eventFlow = viewModel.uiEffects.asSharedFlow()

    eventFlow.collect(StoryEventCollector(this))
}
