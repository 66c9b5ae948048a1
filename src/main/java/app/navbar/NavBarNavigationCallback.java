package app.navbar;

import app.navigation.Navigator;
import com.melvotec.consumer.feature.navbar.NavBarActivity;

/**
 * Keeps a reference to the activity for the listener's lifetime.
 */
public final class NavBarNavigationCallback implements Navigator.Listener {
  public final NavBarActivity activity;

  public NavBarNavigationCallback(final NavBarActivity navBarActivity) {
    super();
    this.activity = navBarActivity;
  }
}
