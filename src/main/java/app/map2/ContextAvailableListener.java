/*
 * Runs the one-time injection step of an InjectedActivity once its context becomes available. The
 * owner's injected flag guards against repeats. The component returned by n is then cast to
 * CartEntry.
 */
package app.map2;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.markentrance.MarkEntranceActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {

  public final InjectedActivity owner;

  public ContextAvailableListener(InjectedActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Later context callbacks return here, so the body runs at most once per activity.
    if (owner.injected) {
      return;
    }

    owner.injected = true;
    CartEntry entryPoint = (CartEntry) owner.n();
    MarkEntranceActivity activity = (MarkEntranceActivity) owner;
    // Throws NullPointerException if n returned null.
    entryPoint.getClass();
  }
}
