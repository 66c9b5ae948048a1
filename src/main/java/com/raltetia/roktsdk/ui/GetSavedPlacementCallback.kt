/*
 * Applies a layout response for the plugin already picked by pluginId. It refreshes the view
 * model's layout, plugin, UI model, viewable items and breakpoint before showing the current
 * offer. A failed response reports NO_OFFERS and a placement failure instead.
 */
package com.raltetia.roktsdk.ui

import event.ViewModelEvent
import layout.LayoutResponse
import uimodel.breakpointOf
import uimodel.uiModelOf
import uimodel.viewableConfigOf
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent

internal class GetSavedPlacementCallback(
    private val model: RoktViewModel,
) : (LayoutResponse) -> Unit {
    override fun invoke(layoutResponse: LayoutResponse) {
        if (layoutResponse is LayoutResponse.Success) {
            model.layoutModel = layoutResponse
            // first throws if the response holds no plugin with the stored pluginId.
            model.plugin = model.layoutModel.plugins.first { it.id == model.pluginId }
            model.uiModel = uiModelOf(
                model.plugin.slot.placement,
                model.isDarkModeEnabled.get(),
            )
            // Keeps the previous viewable items when the new UI model has no viewable config.
            model.viewableItems = viewableConfigOf(model.uiModel)?.items ?: model.viewableItems
            model.breakpoint = model.plugin.slot.placement.schemaModel.breakpointOf()
            // With 3 offers, a currentOffer of 3 is past the last index, so a PlacementEvent is
            // set instead of emitting the view.
            if (model.currentOffer >= model.plugin.offer.count()) {
                model.setEvent(ViewModelEvent.PlacementEvent(null, model.currentOffer))
            } else {
                model.emitCurrentViewState()
            }
        } else {
            model.eventsCallback?.onUnload(Rokt.UnloadReasons.NO_OFFERS)
            model.roktEventListeners.forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        }
    }
}
