/*
 * Function2 that hands its SelectOutdoorViewModel and the composer from its first argument to
 * ComposeScreens.SelectOutdoor.
 */
package app.ui.compose3;

import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectOutdoorContent implements Function2 {
    public final SelectOutdoorViewModel viewModel;

    public SelectOutdoorContent(SelectOutdoorViewModel selectOutdoorViewModel, int i) {
        this.viewModel = selectOutdoorViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must unbox as an Integer, yet SelectOutdoor receives l1_2.a(1) as
        // its flags.
        int changed = l1_2.a(1);
        ComposeScreens.SelectOutdoor(this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
