/*
 * No-argument callback that dispatches NotificationPermissionEvent.Confirmed to the nav bar view
 * model, looking the view model up again on every call instead of keeping it.
 */
package app.navbar;

import com.melvotec.consumer.feature.navbar.NavBarActivity;
import com.melvotec.consumer.feature.navbar.NotificationPermissionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavBarDispatchAction implements Function0<Unit> {
  public final NavBarActivity activity;
  public NavBarDispatchAction(NavBarActivity navBarActivity) {
    super();
    this.activity = navBarActivity;
  }

  @Override
  public Unit invoke() {
    final int defaultIndex = NavBarActivity.defaultIndex;
    activity.getViewModel().dispatch(NotificationPermissionEvent.Confirmed.INSTANCE);
    return Unit.INSTANCE;
  }
}
