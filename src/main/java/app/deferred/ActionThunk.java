/*
 * Runs one of three actions on a single captured object, chosen by the id given at construction.
 * Id 0 returns r_2.b applied to the captured l_2. Id 1 sets the captured D0_2 to true. Any other
 * id sends OnContactCustomerSupportClicked to the captured Function1. Each branch casts f$0
 * without a check, so a mismatched object makes invoke throw ClassCastException.
 */
package app.deferred;

import app.fee.OrderDetailEvent;

import app.core.l_2;
import app.core.r_2;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionThunk implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ActionThunk(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return r_2.b((l_2) this.f$0);
            case 1:
                ((D0_2) this.f$0).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.f$0).invoke(OrderDetailEvent.OnContactCustomerSupportClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
