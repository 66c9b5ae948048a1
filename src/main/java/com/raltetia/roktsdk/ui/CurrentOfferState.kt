/*
 * Creates a new observable Compose integer state on each call, starting at zero.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CurrentOfferState : () -> MutableState<Int> {
    override fun invoke() = mutableStateOf(0)
}
