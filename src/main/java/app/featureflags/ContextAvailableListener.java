package app.featureflags;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.debug.flags.FlagsActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final InjectableActivity owner;

  public ContextAvailableListener(final InjectableActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void a(final ComponentActivity self) {
    final InjectableActivity owner = this.owner;
    // The injected flag makes this body run only once per activity, even if the listener fires
    // again.
    if (!owner.injected) {
      owner.injected = true;
      final ActivityComponent component = (ActivityComponent) owner.n();
      // Throws ClassCastException unless the owner is a FlagsActivity.
      final FlagsActivity activity = (FlagsActivity) owner;
      component.getClass();
    }
  }
}
