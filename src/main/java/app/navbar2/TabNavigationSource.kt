/*
 * Pairs navigateTo requests with a shared stream of the resulting navigations.
 */
package app.navbar2

import kotlinx.coroutines.flow.SharedFlow

interface TabNavigationSource {
    suspend fun navigateTo(id: NavTab, internalDeeplink: String?)
    fun getNavigations(): SharedFlow<TabNavigation>
}
