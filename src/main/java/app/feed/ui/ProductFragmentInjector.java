/*
 * The injection contract that the fragment's generated component is cast to before the fragment is
 * injected.
 */
package app.feed.ui;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;

public interface ProductFragmentInjector {
    public abstract void inject(ProductDetailFragment productDetailFragment);
}
