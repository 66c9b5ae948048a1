/*
 * Forwards the start and stop events of whatever lifecycle owner it is registered with to the
 * repository. Every other lifecycle event is ignored.
 */
package appstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppStateLifecycleObserver(
  val appStateRepository: AppStateRepository
) : LifecycleEventObserver {
  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    when (event) {
      Lifecycle.Event.ON_START -> {
        appStateRepository.onAppStarted()
      }

      Lifecycle.Event.ON_STOP -> {
        appStateRepository.onAppStopped()
      }
      else -> {}
    }
  }
}
