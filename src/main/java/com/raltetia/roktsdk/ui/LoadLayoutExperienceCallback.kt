/*
 * Handles a layout response for a location. On success it hides the loading indicator, stores the
 * layout and gives each plugin one of three outcomes. On failure it passes NO_OFFERS to
 * handleResponseFailure. The chosen plugin lives in shared view model fields, so if several
 * plugins match currentLocation, the last one processed is left as the shown plugin.
 */
package com.raltetia.roktsdk.ui

import layout.LayoutResponse
import uimodel.BottomSheetUiModel
import uimodel.OverlayUiModel
import uimodel.breakpointOf
import uimodel.uiModelOf
import uimodel.viewableConfigOf
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent

internal class LoadLayoutExperienceCallback(
    private val model: RoktViewModel,
    private val currentLocation: String,
) : (LayoutResponse) -> Unit {
    override fun invoke(layoutResponse: LayoutResponse) {
        if (layoutResponse is LayoutResponse.Success) {
            model.eventsCallback?.onShouldHideLoadingIndicator()
            model.roktEventListeners.forEach {
                it.onEvent(RoktEvent.HideLoadingIndicator)
            }
            model.layoutModel = layoutResponse
            // An empty plugin list reports NO_WIDGET once here, and the loop below then does
            // nothing.
            if (model.layoutModel.plugins.isEmpty()) {
                model.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                model.roktEventListeners.forEach {
                    it.onEvent(RoktEvent.PlacementFailure())
                }
            }
            // Overlay and bottom sheet layouts open on their own; embedded ones must match the current location
            model.layoutModel.plugins.forEach { pluginModel ->
                val uiModel = uiModelOf(pluginModel.slot.placement, model.isDarkModeEnabled.get())
                // The type checks come before the target match. So an overlay plugin whose target
                // equals currentLocation still opens through an effect and is never shown inline.
                when {
                    uiModel is OverlayUiModel -> model.setEffect(OverlayLayoutEffect(model, pluginModel))
                    uiModel is BottomSheetUiModel -> model.setEffect(BottomSheetLayoutEffect(model, pluginModel))
                    currentLocation == pluginModel.target -> {
                        model.uiModel = uiModelOf(pluginModel.slot.placement, model.isDarkModeEnabled.get())
                        model.plugin = pluginModel
                        model.breakpoint = model.plugin.slot.placement.schemaModel.breakpointOf()
                        model.viewableItems = viewableConfigOf(model.uiModel)?.items ?: model.viewableItems
                        model.emitCurrentViewState()
                    }
                    else -> {
                        // Each unmatched embedded plugin sends its own NO_WIDGET unload and
                        // placement failure, so two mismatched plugins produce two reports.
                        model.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                        model.roktEventListeners.forEach {
                            it.onEvent(RoktEvent.PlacementFailure())
                        }
                    }
                }
            }
        } else {
            model.handleResponseFailure(Rokt.UnloadReasons.NO_OFFERS)
        }
    }
}
