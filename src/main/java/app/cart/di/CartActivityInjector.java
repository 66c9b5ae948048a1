/*
 * Injects the cart activity's fields when its context becomes available: it fetches the activity's
 * generated component and calls injectCartActivity on it.
 */
package app.cart.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.cart.CartActivity;

public final class CartActivityInjector implements OnContextAvailableListener {
    public final CartActivityBase activityComponent;

    public CartActivityInjector(CartActivityBase activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final void onContextAvailable(Context context) {
        CartActivityBase activityBase = this.activityComponent;
        // The flag is set before injecting, so repeated context callbacks inject only once. The
        // casts require a CartActivity whose component is a CartActivityComponent.
        if (!activityBase.injected) {
            activityBase.injected = true;
            CartActivityComponent component = (CartActivityComponent) activityBase.generatedComponent();
            component.injectCartActivity((CartActivity) activityBase);
        }
    }
}
