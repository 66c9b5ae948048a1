/*
 * Refreshes the catalog once when the view model is created, waits for the refresh flow to
 * complete, then emits one navigation event through a rendezvous channel. send suspends until
 * eventFlow is collected, and last throws if the refresh flow completes without emitting anything.
 */
package com.melvotec.consumer.component.catalogUpdate.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import catalog.CatalogRepository
import common.ViewEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class HeadlessCatalogUpdateViewModel(
    private val catalogRepository: CatalogRepository
) : ViewModel() {
    private val _eventChannel = Channel<NavigationEvent>()
    internal val eventFlow: Flow<NavigationEvent> = _eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            catalogRepository.refreshCatalog().last()
            _eventChannel.send(NavigationEvent.GoToRoute(ViewEffect.ReloadCatalogFinished))
        }
    }

    internal sealed class NavigationEvent {
        data class GoToRoute(val route: ViewEffect) : NavigationEvent()
    }
}
