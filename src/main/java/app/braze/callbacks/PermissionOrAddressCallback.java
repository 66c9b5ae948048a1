/*
 * Function0 with three branches keyed by kind and a target whose type changes with it: a String
 * passed to PermissionUtils.f for kind 0, a SelectOutdoorViewModel sent CurrentLocationClicked for
 * kind 1, and a Function1 that receives OnContactCustomerSupportClicked otherwise.
 */
package app.braze.callbacks;

import com.braze.support.PermissionUtils;

import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent;
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.fee.OrderDetailEvent;

public final class PermissionOrAddressCallback implements Function0 {
    public final int kind;
    public final Object target;

    public PermissionOrAddressCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PermissionUtils.f((String) this.target);
            case 1:
                ((SelectOutdoorViewModel) this.target).onEvent(SelectOutdoorEvent.CurrentLocationClicked.INSTANCE);
                return Unit.INSTANCE;
            // Every kind outside 0 and 1 reaches this branch; Unit is returned whatever the
            // listener does, and a target of another type throws ClassCastException.
            default:
                ((Function1) this.target).invoke(OrderDetailEvent.OnContactCustomerSupportClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
