/*
 * Runs member injection for the nav bar activity the first time a context becomes available, and
 * the injected flag stops later callbacks from injecting again.
 */
package app.navbar;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

public final class NavBarContextListener implements OnContextAvailableListener {
  public final HiltNavBarActivity activity;

  public NavBarContextListener(HiltNavBarActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    HiltNavBarActivity hiltNavBarActivity = this.activity;
    // injected ^ true is the same as !injected, and the flag is set before inject runs.
    if ((hiltNavBarActivity.injected ^ true)) {
      hiltNavBarActivity.injected = true;
      ((NavBarInjector) hiltNavBarActivity.generatedComponent()).inject((NavBarActivity) hiltNavBarActivity);
    }
  }
}
