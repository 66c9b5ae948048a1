/*
 * Turns navigateTo calls into TabNavigation events on the one shared flow that getNavigations
 * returns.
 */
package app.navbar2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class TabNavigationSourceImpl : TabNavigationSource {

    /**
     * With no replay, requests sent before anything collects are lost.
     */
    private val navigations = MutableSharedFlow<TabNavigation>()

    override suspend fun navigateTo(id: NavTab, internalDeeplink: String?) {
        navigations.emit(TabNavigation(id, internalDeeplink))
    }

    override fun getNavigations(): SharedFlow<TabNavigation> {
        return navigations
    }
}
