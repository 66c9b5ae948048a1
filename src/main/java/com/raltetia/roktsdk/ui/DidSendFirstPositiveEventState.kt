/*
 * Creates a new observable Compose Boolean state on each call; it starts out false.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DidSendFirstPositiveEventState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
