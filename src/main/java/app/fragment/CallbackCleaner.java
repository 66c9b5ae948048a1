package app.fragment;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * LifecycleEventObserver that removes the given callback from the handler and stops observing when
 * the LifecycleOwner is destroyed.
 */
public final class CallbackCleaner implements LifecycleEventObserver {

  public final Handler handler;
  public final CheckQuantitiesContinuation callback;

  public CallbackCleaner(Handler handler, CheckQuantitiesContinuation callback) {
    this.handler = handler;
    this.callback = callback;
  }

  /**
   * Only ON_DESTROY acts: the pending callback is dropped so it cannot run after the owner is
   * gone, and the observer detaches so this runs once.
   */
  @Override
  public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      handler.removeCallbacks(callback);
      source.getLifecycle().removeObserver(this);
    }
  }
}
