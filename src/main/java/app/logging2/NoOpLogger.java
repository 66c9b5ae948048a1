package app.logging2;

import com.google.android.gms.internal.measurement.zzags;

import java.util.List;

import np.H1_2;
import np.O_2;

/** Logging sink that discards all messages. */
public final class NoOpLogger implements LogSink, O_2 {
  /**
   * Holds no state, so one shared instance serves everyone. isEnabled is always false and warn
   * drops every message.
   */
  public static final NoOpLogger INSTANCE = new NoOpLogger();

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void warn(final String message, final Object... args) {
    // Intentionally empty: this is the disabled-logging variant.
  }

  @Override
  public Object zza() {
    final List list = H1_2.a;
    return zzags.zzax();
  }
}
