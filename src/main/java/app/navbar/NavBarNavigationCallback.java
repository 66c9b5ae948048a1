package app.navbar;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.melvotec.consumer.feature.navbar.NavBarActivity;

/**
 * Keeps a reference to the activity for the listener's lifetime. A tap on the tab that shows
 * reports the tab's menu item id as reselected.
 */
public final class NavBarNavigationCallback implements NavigationBarView.OnItemReselectedListener {
  public final NavBarActivity activity;

  public NavBarNavigationCallback(final NavBarActivity navBarActivity) {
    super();
    this.activity = navBarActivity;
  }

  @Override
  public void onNavigationItemReselected(MenuItem item) {
    activity.getViewModel().handleEvent(new TabReselected(item.getItemId()));
  }
}
