/*
 * Zero-argument callback whose kind picks the action. Kind 0 treats target as a SearchFragment and
 * sends AddressAlertSelectAddress to its view model. Any other kind treats target as a
 * SelectOutdoorViewModel and sends SearchClicked. Both paths return Unit.
 */
package app.search;

import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent;
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel;
import com.melvotec.consumer.feature.search.SearchEvent;
import com.melvotec.consumer.feature.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchCallbackLambda implements Function0 {
    /**
     * kind must match target's runtime type, or invoke throws ClassCastException.
     */
    public final int kind; public final Object target;
    public SearchCallbackLambda(Object t, int k) { this.target = t; this.kind = k; }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: { SearchFragment fragment = (SearchFragment) target;
              fragment.getViewModel().onEvent(SearchEvent.AddressAlertSelectAddress.INSTANCE); return Unit.INSTANCE; }
            // For example, kind 1 with a SelectOutdoorViewModel target sends SearchClicked.
            default: { SelectOutdoorViewModel viewModel = (SelectOutdoorViewModel) target; viewModel.onEvent(SelectOutdoorEvent.SearchClicked.INSTANCE); return Unit.INSTANCE; }
        }
    }

}
