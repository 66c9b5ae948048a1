/*
 * Kind 0 hands a LinkedHashMap arg to ag_2.a; any other kind derives a ProductDetail from a
 * ProductDetailFragment.
 */
package app.deferred;

import app.feed.ui.TrackingOriginSupplier;
import app.navigation2.ProductDetail;

import app.core.ag_2;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** Holder; [kind] picks the captured receiver / payload. */
public final class ProductDetailSupplier implements Function0<Object> {
    public final int kind;
    public final Object arg;

    public ProductDetailSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ag_2.a((LinkedHashMap) arg);
            }
            default:
                // Builds a TrackingOriginSupplier of kind 0 over the fragment, invokes it at once,
                // and casts its result to ProductDetail, which throws if another type comes back.
                return (ProductDetail) new TrackingOriginSupplier((ProductDetailFragment) arg, 0).invoke();
        }
    }
}
