/*
 * Context-available callback that does the one-time setup for a HiltActivityBase. It sets the
 * injected flag, fetches the component and casts both the component and the activity to their
 * concrete types, so a wrong type fails with ClassCastException here.
 */
package app.search;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.search.SearchActivity;

public final class HiltActivityListener implements OnContextAvailableListener {
  public final HiltActivityBase component;

  public HiltActivityListener(HiltActivityBase hiltActivityBase) {
    this.component = hiltActivityBase;
  }

  @Override
  public final void onContextAvailable(Context activity) {
    HiltActivityBase hiltActivityBase = this.component;
    // Repeated callbacks return early once the flag is set.
    if (hiltActivityBase.injected) {
      return;
    }
    // Set before the component lookup, so a later callback does not retry even if a cast below
    // throws.
    hiltActivityBase.injected = true;
    SearchActivity_GeneratedInjector injector =
        (SearchActivity_GeneratedInjector) hiltActivityBase.generatedComponent();
    SearchActivity searchActivity = (SearchActivity) hiltActivityBase;
    // Nothing is injected; only the component and the activity type are checked.
    injector.getClass();
  }
}
