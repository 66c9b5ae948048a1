/*
 * Routes invoke to one of four calls by kind, each reading the captured arg under a different
 * cast: x8_2, Application, String, or CheckoutVoucherViewModel.
 */
package app.deferred;

import android.app.Application;

import app.ui.content.StringJoiner;
import app.voucher2.CheckoutVoucherViewModel;

import app.lambda.getMessageVersion;

import app.core.u5_2;
import app.core.x8_2;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

/** Function-valued payload; [kind] picks the invocation target. */
public final class DispatchingSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    /**
     * Nothing is checked here; an arg of the wrong type throws ClassCastException only when invoke
     * runs.
     */
    public DispatchingSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return u5_2.a((x8_2) arg);
            case 1: return getMessageVersion.l2((Application) arg);
            case 2: return BrazeConfigurationProvider.l((String) arg);
            default:
            // Fetches two texts from the view model's checkoutTracker by fixed ids and joins them
            // with a newline between.
            return StringJoiner.join(
                        ((CheckoutVoucherViewModel) arg).checkoutTracker.getText(2131952420),
                        "\n",
                        ((CheckoutVoucherViewModel) arg).checkoutTracker.getText(2131952181));
        }
    }
}
