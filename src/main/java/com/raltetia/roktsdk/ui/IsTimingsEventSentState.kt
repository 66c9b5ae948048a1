/*
 * Creates a new observable Compose Boolean state on each call, starting false.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsTimingsEventSentState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
