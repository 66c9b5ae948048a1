/*
 * Defers one of three actions by kind. Kind 0 passes a String to f4_2.a, and kind 1 sends
 * OnOutdoorDeliveryClick to a one-argument callback. Any other kind hands a StateHolder to
 * ClickableMessageRowKt.c.
 */
package app.deferred;

import app.core.f4_2;

import runtime.StateHolder;

import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent;

public final class StringThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public StringThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // A null arg passes the String cast and reaches f4_2.a unchanged.
                return f4_2.a((String) this.arg);
            case 1:
                ((Function1) this.arg).invoke(AddressSearchIntent.OnOutdoorDeliveryClick.instance);
                return Unit.INSTANCE;
            default:
                // Every kind except 0 and 1 ends here, so arg must then be a StateHolder.
                return ClickableMessageRowKt.c((StateHolder) this.arg);
        }
    }
}
