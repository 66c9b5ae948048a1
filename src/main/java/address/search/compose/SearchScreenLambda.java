/*
 * Calls AddressSearchScreensKt.addressSearchRoute again for the stored view model with the given
 * composer, using l1_2.a(1) as the flags on every call.
 */
package address.search.compose;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
    /**
     * The same view model instance goes to addressSearchRoute on each call.
     */
    public final AddressSearchViewModel viewModel;

    public SearchScreenLambda(AddressSearchViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = l1_2.a(1);
        AddressSearchScreensKt.addressSearchRoute(this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
