package app.navbar;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

/**
 * Runs injection for a HiltNavBarActivity at most once, when its context first becomes available.
 */
public final class NavBarContextListener implements OnContextAvailableListener {
  public final HiltNavBarActivity activity;

  public NavBarContextListener(HiltNavBarActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void a(ComponentActivity componentActivity) {
    HiltNavBarActivity hiltNavBarActivity = this.activity;
    // x ^ true is !x. The flag is set before inject, so an inject that throws is not retried.
    if ((hiltNavBarActivity.injected ^ true)) {
      hiltNavBarActivity.injected = true;
      ((NavBarInjector) hiltNavBarActivity.n()).inject((NavBarActivity) hiltNavBarActivity);
    }
  }
}
