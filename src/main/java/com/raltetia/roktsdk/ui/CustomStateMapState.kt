/*
 * Creates a new observable Compose state on each call, holding an empty, insertion-ordered map
 * from string keys to integer values.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.util.LinkedHashMap

internal object CustomStateMapState : () -> MutableState<Map<String, Int>> {
    override fun invoke() = mutableStateOf<Map<String, Int>>(LinkedHashMap())
}
