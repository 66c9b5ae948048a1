/*
 * Zero-argument callback whose variant picks the action. Variant 0 sends UpdateClicked to the
 * captured Function1, and any other value sends OnBackClicked to the captured
 * OrderDetailsViewModel.
 */
package app.screens.userinput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.fee.OrderDetailsEvent;
import app.fee.OrderDetailsViewModel;

import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent;

public final class ClickAction implements Function0 {
    public final int variant;
    /**
     * Must match the type its variant casts to, or invoke throws ClassCastException.
     */
    public final Object captured;

    public ClickAction(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.captured).invoke(UpdateNameEvent.UpdateClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((OrderDetailsViewModel) this.captured).onEvent(OrderDetailsEvent.OnBackClicked.instance);
                return Unit.INSTANCE;
        }
    }
}
