/*
 * Member-injection contract that the activity's generated component is cast to and called through.
 */
package app.navbar;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

public interface NavBarInjector {
  void inject(NavBarActivity activity);
}
