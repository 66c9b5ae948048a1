/*
 * Compose content lambda that renders the animated cart badge from the view model's badgeVisible
 * value, or calls composer.F() when composer.q(...) returns false.
 */
package app.navbar;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

import app.basket.ui.AnimatedCartBadge;
import kotlin.Unit;

public final class NavBarBottomContent implements kotlin.jvm.functions.Function2<h0.q_2, Integer, Unit> {
  public final NavBarActivity activity;

  public NavBarBottomContent(NavBarActivity navBarActivity) {
    super();
    this.activity = navBarActivity;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer num) {
    // num 2 makes (2 & 3) != 2 false, while num 3 makes it true.
    if (composer.q(num & 1, (num & 3) != 2)) {
      int defaultIndex = NavBarActivity.defaultIndex;
      // The value is cast to Boolean, so any other type held here throws ClassCastException.
      AnimatedCartBadge.RenderBadgeVisibility((Boolean) this.activity.getViewModel().badgeVisible.getValue(), null, composer, 0);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
