package app.navbar2

import Yt.l0_2
import Yt.n0_2

class TabNavigationSourceImpl : TabNavigationSource {

    private val navigations: l0_2 = n0_2.b(0, 7, null)

    override suspend fun navigateTo(id: NavTab, internalDeeplink: String?) {
        // Each call emits one TabNavigation pairing the tab with its deeplink, even when null.
        navigations.emit(TabNavigation(id, internalDeeplink))
    }

    override fun getNavigations(): l0_2 {
        return navigations
    }
}
