/*
 * Compose content that draws the cart badge from the view model's current cartBadgeState, or calls
 * composer.F() when composer.q(...) returns false.
 */
package app.navbar;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

import app.basket.ui.CartBadge;
import app.basket.ui.CartBadgeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavBarScreenContent implements Function2<h0.q_2, Integer, Unit> {
  public final NavBarActivity activity;

  public NavBarScreenContent(NavBarActivity navBarActivity) {
    super();
    this.activity = navBarActivity;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer num) {
    if (composer.q(num & 1, (num & 3) != 2)) {
      int defaultIndex = NavBarActivity.defaultIndex;
      // The state is read again at each invocation and cast to CartBadgeState, so another type
      // throws ClassCastException.
      CartBadge.Render((CartBadgeState) this.activity.getViewModel().cartBadgeState.getValue(), null, composer, 0);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
