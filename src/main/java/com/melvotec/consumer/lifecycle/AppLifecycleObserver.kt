/*
 * Forwards lifecycle events from the owner it is registered with to the app state repository.
 * Start and stop are reported, and every other event is ignored.
 */
package com.melvotec.consumer.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppStateRepository

class AppLifecycleObserver(
    val appStateRepository: AppStateRepository
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> appStateRepository.onAppStarted()
            Lifecycle.Event.ON_STOP -> appStateRepository.onAppStopped()
            else -> {}
        }
    }
}
