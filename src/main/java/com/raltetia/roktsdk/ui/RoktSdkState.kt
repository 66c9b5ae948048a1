/*
 * Bundles the navigation controller, coroutine scope, window size and breakpoint that the SDK's
 * composables share. rememberRoktSdkState keeps one instance across recompositions.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

internal class RoktSdkState(
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    windowSize: DpSize,
    breakpoint: Int
) {
    val windowSize: DpSize = windowSize
    val breakpoint: Int = breakpoint

    fun getNavController(): NavHostController {
        return navController
    }

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    /**
     * Pops the top back stack entry; onNextOffer and onOfferChanged below do exactly the same.
     */
    fun onBackClick() {
        navController.popBackStack()
    }

    fun onNextOffer() {
        navController.popBackStack()
    }

    fun onOfferChanged() {
        navController.popBackStack()
    }

    @Composable
    fun getCurrentDestination(): NavDestination? {
        // Starts as null until the flow emits, so the first composition gets no destination. Each
        // later back stack change recomposes the caller.
        val navState: NavBackStackEntry? by navController.currentBackStackEntryFlow.collectAsState(initial = null)
        return navState?.destination
    }
}

/**
 * The instance is rebuilt when the controller, scope or window size changes, but not when only
 * index changes. In that case breakpoint keeps its earlier value until one of the keys changes.
 */
@Composable
internal fun rememberRoktSdkState(
    value: DpSize,
    index: Int,
    scope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): RoktSdkState = remember(navController, scope, value) { RoktSdkState(navController, scope, value, index) }
