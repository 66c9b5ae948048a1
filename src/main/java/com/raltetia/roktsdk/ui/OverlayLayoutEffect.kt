/*
 * Produces an OpenOverlayLayout effect with the view model's partner info and the given plugin id.
 * The current activity is looked up when the effect is invoked.
 */
package com.raltetia.roktsdk.ui

import plugin.PluginModel
import com.raltetia.roktsdk.RoktSdkContract

internal class OverlayLayoutEffect(private val model: RoktViewModel, private val pluginModel: PluginModel) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenOverlayLayout(
        model.applicationStateRepository.getCurrentActivity(),
        model.partnerInfo,
        pluginModel.id,
    )
}
