/*
 * Runs one of two actions on two captured objects, chosen by the id given at construction. Id 0
 * returns r_2.a of the captured r_2 and List. Any other id sends a SelectClicked event to the
 * captured SelectOutdoorViewModel.
 */
package app.deferred;

import ci.SelectOutdoorViewState;

import app.core.r_2;

import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent;
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel;

import h0.d2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressSelectAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ AddressSelectAction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return r_2.a((r_2) this.f$0, (List) this.f$1);
            default:
                SelectOutdoorViewModel viewModel = (SelectOutdoorViewModel) this.f$0;
                d2_2 state = (d2_2) this.f$1;
                // The latLng is read from the state's value when the action runs, not when it was
                // built, so the event carries the latest view state.
                viewModel.onEvent(new SelectOutdoorEvent.SelectClicked(((SelectOutdoorViewState) state.getValue()).latLng));
                return Unit.INSTANCE;
        }
    }
}
