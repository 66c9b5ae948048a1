/*
 * InjectableActivity's constructor registers this listener. On the first context delivery it sets
 * owner.injected before fetching the generated component, so later deliveries do nothing. The
 * owner must be a FlagsActivity, or the cast throws ClassCastException.
 */
package app.featureflags;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.debug.flags.FlagsActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final InjectableActivity owner;

  public ContextAvailableListener(final InjectableActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(final Context context) {
    final InjectableActivity owner = this.owner;
    if (!owner.injected) {
      owner.injected = true;
      final Object component = owner.generatedComponent();
      final FlagsActivity activity = (FlagsActivity) owner;
      component.getClass();
    }
  }
}
