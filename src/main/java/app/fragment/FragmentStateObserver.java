/*
 * Lifecycle observer that calls setEnabled(false) on its held listener for every event it
 * receives. It never unregisters itself, so it keeps reacting until it is removed elsewhere.
 */
package app.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** LifecycleEventObserver that calls setEnabled(false) on the given listener on every event. */
public final class FragmentStateObserver implements LifecycleEventObserver {

  public final LoadingState.OnDayClick listener;

  public FragmentStateObserver(LoadingState.OnDayClick listener) {
    this.listener = listener;
  }

  @Override
  public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    // The event and source are ignored, so repeated events repeat the same call.
    listener.setEnabled(false);
  }
}
