/*
 * A single-method contract that injects dependencies into a given CartFragment.
 */
package app.cart.di;

import com.melvotec.consumer.feature.cart.CartFragment;

public interface CartFragmentInjector {
    void inject(CartFragment cartFragment);
}
