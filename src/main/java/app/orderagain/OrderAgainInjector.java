/*
 * Declares the single inject method that OrderAgainHiltFragment calls on its generated component.
 */
package app.orderagain;

import com.melvotec.consumer.feature.orderagain.OrderAgainFragment;

public interface OrderAgainInjector {
    void inject(OrderAgainFragment fragment);
}
