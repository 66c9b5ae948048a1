/*
 * Keeps the flags screen's Compose state, set to FlagsState.Initial when the view model is
 * created, alongside its injected repository and config.
 */
package com.melvotec.consumer.debug.flags

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import flagsdata.FlagsRepository
import flagsui.FlagsState
import py.c0_2

internal class FlagsViewModel(
    private val flagsRepository: FlagsRepository,
    private val flagsConfig: c0_2
) : ViewModel() {

    val flagsState = mutableStateOf<FlagsState.Initial>(FlagsState.Initial)
}
