package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.Composable

/**
 * INTERNAL Only
 */
@SuppressWarnings("ComposableNaming")
internal val `bottomSheetActivityLambda-1`: @Composable () -> Unit = { }
