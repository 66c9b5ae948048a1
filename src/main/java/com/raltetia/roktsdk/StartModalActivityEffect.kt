/*
 * On each invoke, builds a StartModalActivity effect from the current activity, the partner info
 * copied with isFullScreen true only for FullScreen layouts, and the plugin id.
 */
package com.raltetia.roktsdk

import Jp.O0_2
import Jp.i1_2

internal class StartModalActivityEffect(
    private val viewModel: RoktViewModel,
    private val pluginContainer: i1_2
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.StartModalActivity(
            viewModel.applicationStateRepository.getCurrentActivity(),
            viewModel.partnerInfo.copy(isFullScreen = pluginContainer.a.c.e == O0_2.FullScreen),
            pluginContainer.a.a
        )
    }
}
