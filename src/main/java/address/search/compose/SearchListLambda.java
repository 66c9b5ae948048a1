/*
 * Packs two screens into one Function2, picked by kind: kind 0 holds a view model and a state
 * holder for the address search screen, and kind 1 holds a string and a modifier for
 * SubscriptionDetail.content. invoke casts first and second back to the types that match kind, so
 * each constructor must stay paired with its branch. Only kind 0 checks the change flags and keeps
 * an event forwarder in the composer.
 */
package address.search.compose;

import addresssearch.ui.AddressSearchViewState;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel;

import h0.D0_2;
import h0.d2_2;
import h0.l1_2;

import subscription.ui.SubscriptionDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchListLambda implements Function2 {
    // 0 renders the address search screen, 1 the subscription detail
    public final int kind;
    /**
     * Its type depends on kind: an AddressSearchViewModel for 0 and a String for 1.
     */
    public final Object first;
    /**
     * A D0_2 state holder for kind 0, read as d2_2 in invoke, and a v0.l_2 modifier for kind 1.
     */
    public final Object second;

    public SearchListLambda(AddressSearchViewModel viewModel, D0_2 state) {
        this.kind = 0;
        this.first = viewModel;
        this.second = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    AddressSearchViewModel addressSearchViewModel = (AddressSearchViewModel) this.first;
                    d2_2 state = (d2_2) this.second;
                    h0.q_2 composer = (h0.q_2) obj;
                    int changed = (Integer) obj2;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        AddressSearchViewState addressSearchViewState = (AddressSearchViewState) state.getValue();
                        boolean viewModelChanged = composer.A(addressSearchViewModel);
                        Object remembered = composer.y();
                        if (viewModelChanged || remembered == h0.q_2.a_2.a) {
                            // A new forwarder that wraps the view model is built only when
                            // composer.A returns true or y returns the empty sentinel, and it is
                            // stored with r.
                            remembered = new SearchEventForwarder(addressSearchViewModel);
                            composer.r(remembered);
                        }
                        AddressSearchScreensKt.addressSearchScreen(addressSearchViewState, (Function1) remembered, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String str = (String) this.first;
                    v0.l_2 modifier = (v0.l_2) this.second;
                    h0.q_2 composer2 = (h0.q_2) obj;
                    ((Number) obj2).intValue();
                    SubscriptionDetail.content(str, modifier, composer2, l1_2.a(1));
                    return Unit.INSTANCE;
                }
        }
    }

    public SearchListLambda(String str, v0.l_2 modifier, int changed) {
        this.kind = 1;
        this.first = str;
        this.second = modifier;
    }
}
