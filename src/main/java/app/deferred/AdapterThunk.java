/*
 * Defers one of two actions behind Function0. Kind 0 returns i7_2.b applied to an m8_2 arg; any
 * other kind reports HomeAction.SubscriptionCardClick to a ComposeActionViewHolder's action
 * listener.
 */
package app.deferred;

import app.core.i7_2;
import app.core.m8_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.melvotec.consumer.feature.home.ui.adapter.ComposeActionViewHolder;
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction;

public final class AdapterThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public AdapterThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return i7_2.b((m8_2) this.arg);
            default:
                ((ComposeActionViewHolder) this.arg).actionListener.invoke(HomeAction.SubscriptionCardClick.instance);
                return Unit.INSTANCE;
        }
    }
}
