package app.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Implemented by a component that saves its state to a {@link Bundle} and restores it from a
 * {@link Parcelable}.
 */
public interface SavedStateHolder {

  /** Restores previously saved state. */
  void restoreState(@NonNull Parcelable state);

  /**
   * Returns the state to keep; annotated as never null.
   */
  @NonNull
  Bundle saveState();
}
