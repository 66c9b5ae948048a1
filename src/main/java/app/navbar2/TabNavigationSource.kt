package app.navbar2

import kotlinx.coroutines.flow.MutableSharedFlow

interface TabNavigationSource {
    /**
     * internalDeeplink is optional and travels unchanged alongside the tab.
     */
    suspend fun navigateTo(id: NavTab, internalDeeplink: String?)
    fun getNavigations(): MutableSharedFlow<TabNavigation>
}
