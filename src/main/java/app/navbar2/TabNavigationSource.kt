package app.navbar2

import Yt.l0_2

interface TabNavigationSource {
    /**
     * internalDeeplink is optional and travels unchanged alongside the tab.
     */
    suspend fun navigateTo(id: NavTab, internalDeeplink: String?)
    fun getNavigations(): l0_2
}
