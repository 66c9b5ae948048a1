/*
 * Supplies the activity's Compose content as a two-argument function whose arguments are cast to
 * q_2 and Integer. When q accepts the bits, showCompactLayout picks CheckoutScreen, preceded by
 * y_2.c on the activity with a new T_2, or else CheckoutRoute. Both get the activity's view model.
 * Otherwise F is called and neither screen is reached.
 */
package app.analytics.checkout;

import androidx.activity.Q_2;
import androidx.activity.T_2;
import androidx.activity.y_2;

import app.delivery4.CheckoutKt;
import app.delivery4.CheckoutScreensKt;

import com.melvotec.consumer.checkout.CheckoutActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckoutContent implements Function2 {
    public final boolean showCompactLayout;
    public final CheckoutActivity activity;

    public CheckoutContent(final boolean showCompactLayout, CheckoutActivity activity) {
        this.showCompactLayout = showCompactLayout;
        this.activity = activity;
    }

    public final Object invoke(final Object o, final Object o2) {
        q_2 $composer = (q_2)o;
        final int obj = ((Integer)o2).intValue();
        final int result = CheckoutActivity.INITIAL_STATE;
        // For bits 2, (2 & 3) != 2 is false and q gets 0 and false; for bits 3 it gets 1 and true.
        if ($composer.q(obj & 1, (obj & 3) != 2)) {
            if (this.showCompactLayout) {
                $composer.N(-1520069109);
                final T_2 style = new T_2(0, 0, 2, new Q_2());
                y_2.c(this.activity, style, 2);
                CheckoutKt.CheckoutScreen(this.activity.getViewModel(), $composer, 0);
                $composer.H();
            } else {
                $composer.N(-1519911536);
                CheckoutScreensKt.CheckoutRoute(this.activity.getViewModel(), $composer, 0);
                $composer.H();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
