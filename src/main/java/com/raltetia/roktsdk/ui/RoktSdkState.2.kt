package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import g1.l_2
import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilt only when navController, scope or value changes; a new index alone keeps the earlier
 * state and its index.
 */
@Composable
fun rememberRoktSdkState(
    value: l_2,
    index: Int,
    scope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): RoktSdkState = remember(navController, scope, value) { RoktSdkState(navController, scope, value, index) }
