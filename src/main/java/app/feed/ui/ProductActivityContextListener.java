/*
 * Runs once per activity when the activity's context becomes available. It sets the owner's
 * injected flag and fetches the owner's generated component.
 */
package app.feed.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailActivity;

public final class ProductActivityContextListener implements OnContextAvailableListener {
    public final ProductHiltActivity owner;

    public ProductActivityContextListener(ProductHiltActivity productHiltActivity) {
        this.owner = productHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        ProductHiltActivity owner = this.owner;
        // The injected flag makes repeat notifications do nothing, so the component is fetched at
        // most once per activity.
        if (!owner.injected) {
            owner.injected = true;
            // This throws ClassCastException unless the component from n() implements
            // ProductComponentMarker and the owner is a ProductDetailActivity.
            ProductComponentMarker component = (ProductComponentMarker) owner.n();
            ProductDetailActivity productDetailActivity = (ProductDetailActivity) owner;
            // Calling getClass throws NullPointerException if the component is null.
            component.getClass();
        }
    }
}
