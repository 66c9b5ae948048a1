/*
 * Callback that sends SelectAddressClicked to the fragment's view model and returns Unit.
 * PresenterFactoryThunk hands it to the missing-address dialog, and FragmentActionThunk kind 0
 * does the same work.
 */
package app.inject;

import com.melvotec.consumer.feature.productlist.ProductListEvent;
import com.melvotec.consumer.feature.productlist.ProductListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductListEventLambda implements Function0 {
    public final ProductListFragment fragment;

    public ProductListEventLambda(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().onEvent(ProductListEvent.SelectAddressClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
