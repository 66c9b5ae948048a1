/*
 * Reduces state with NavbarPlaceholderEvent and returns reduceState's result as its own.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel

internal suspend fun NavBarViewModel.resetPelleRen() = reduceState(NavbarPlaceholderEvent)
