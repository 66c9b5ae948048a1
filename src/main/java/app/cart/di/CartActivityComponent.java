package app.cart.di;

import com.melvotec.consumer.feature.cart.CartActivity;

/**
 * The activity component implements this, since CartActivityInjector casts to it when the
 * activity's context becomes available.
 */
public interface CartActivityComponent {
    void injectCartActivity(CartActivity cartActivity);
}
