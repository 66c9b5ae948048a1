/*
 * Function0 whose target is a String for kind 0, passed to JsonUtils.d, or an OrderStatusState for
 * other kinds, from which it picks one of two stored values by phase.
 */
package app.braze.callbacks;

import com.braze.support.JsonUtils;

import com.melvotec.consumer.component.orderstatus.OrderStatusState;

import kotlin.jvm.functions.Function0;

public final class JsonOrOrderStatusSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public JsonOrOrderStatusSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return JsonUtils.d((String) this.target);
            default:
                OrderStatusState orderStatusState = (OrderStatusState) this.target;
                // The phase is read at invoke time, and only Active yields activeValue; every
                // other phase yields inactiveValue.
                return orderStatusState.getPhase() == OrderStatusState.OrderStatusPhase.Active ? orderStatusState.activeValue : orderStatusState.inactiveValue;
        }
    }
}
