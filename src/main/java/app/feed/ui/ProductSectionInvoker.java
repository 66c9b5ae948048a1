/*
 * Replays a FeedScreen call for the stored view model, toolbar actions and modifier whenever it is
 * invoked with a composer and an integer.
 */
package app.feed.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ProductSectionInvoker implements Function2 {
    public final ProductDetailViewModel viewModel;
    public final Ss.a_2 toolbarActions;
    public final l_2 modifier;

    public ProductSectionInvoker(ProductDetailViewModel productDetailViewModel, Ss.a_2 toolbarActions, l_2 modifier, int i) {
        this.viewModel = productDetailViewModel;
        this.toolbarActions = toolbarActions;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // l1_2.a is always given the constant 1, and the incoming integer plays no part in the
        // call.
        int changed = l1_2.a(1);
        FeedScreenKt.FeedScreen(this.viewModel, this.toolbarActions, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
