package com.raltetia.roktsdk.ui.bottomsheet

import S.e_2
import V.Z0_2.b

import androidx.compose.runtime.Composable

/**
 * INTERNAL Only
 */
@SuppressWarnings("ComposableNaming")
internal val `bottomSheetWrapperLambda-1`: @Composable () -> Unit = { }

/**
 * INTERNAL Only
 */
@SuppressWarnings("ComposableNaming")
internal val `bottomSheetWrapperLambda-2`: @Composable () -> Unit = {
    // Icon with an empty content description; modifier and tint use their defaults
    b(
        e_2.a(),
        ""
    )
}
