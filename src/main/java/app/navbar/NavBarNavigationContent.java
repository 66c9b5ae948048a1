/*
 * Compose content for the basket screen. On each run it reads the basket button, delivery info and
 * pelleRenState values from the nav bar view model, plus the snackbar host from the view state,
 * and hands them to BasketScreen. It also passes a NavBarActionListener that is kept in the
 * composer and rebuilt only when the activity changes or nothing has been stored yet.
 */
package app.navbar;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

import app.pelleren.PelleRenState;
import app.basket.BasketButtonState;
import app.basket.ui.BasketScreens;
import app.snackbar.SnackbarHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavBarNavigationContent implements Function2<h0.q_2, Integer, Unit> {
  public final NavBarActivity activity;
  public final NavBarViewState config;

  public NavBarNavigationContent(NavBarActivity navBarActivity, NavBarViewState navBarConfig) {
    super();
    this.activity = navBarActivity;
    this.config = navBarConfig;
  }

  @Override
  public Unit invoke(h0.q_2 composer, Integer num) {
    // num 2 makes the second argument false, and any num whose low two bits are not 2 makes it
    // true.
    if (composer.q(num & 1, (num & 3) != 2)) {
      final int defaultIndex = NavBarActivity.defaultIndex;
      final Yt.v0_2<BasketButtonState> basketButtonState = activity.getViewModel().basketButtonState;
      final Yt.i0_2 deliveryAddressState = activity.getViewModel().deliveryInfo;
      final Yt.v0_2<PelleRenState> pelleRenState = activity.getViewModel().pelleRenState;
      final SnackbarHost snackbarHost = config.snackbarHost;
      final boolean changed = composer.A(this.activity);
      // A stored object equal to h0.q_2.a_2.a, or changed being true, leads to a new listener that
      // is passed to composer.r.
      Object obj = composer.y();
      final Object empty = h0.q_2.a_2.a;
      // remembered listener is rebuilt when the activity instance changes
      if (changed || obj == empty) {
        obj = new NavBarActionListener(this.activity);
        composer.r(obj);
      }
      // The object is cast to Function1, so on the reuse path the value from composer.y() must be
      // a Function1.
      BasketScreens.BasketScreen(basketButtonState, deliveryAddressState, pelleRenState, snackbarHost, (Function1) obj, null, composer, 4096);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
