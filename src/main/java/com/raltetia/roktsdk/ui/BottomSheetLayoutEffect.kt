/*
 * Produces an OpenBottomSheetLayout effect with the partner info and plugin id. The current
 * activity is looked up when the effect is invoked, not when it is constructed.
 */
package com.raltetia.roktsdk.ui

import plugin.PluginModel
import com.raltetia.roktsdk.RoktSdkContract

internal class BottomSheetLayoutEffect(
    private val model: RoktViewModel,
    private val pluginModel: PluginModel,
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.OpenBottomSheetLayout(
            model.applicationStateRepository.getCurrentActivity(),
            model.partnerInfo,
            pluginModel.id,
        )
    }
}
