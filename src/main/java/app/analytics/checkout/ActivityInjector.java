/*
 * Declares the inject call that ActivityInjectionListener makes on an activity's generated
 * component for a CheckoutActivity.
 */
package app.analytics.checkout;

import com.melvotec.consumer.checkout.CheckoutActivity;

public interface ActivityInjector {
    void inject(final CheckoutActivity activity);
}
