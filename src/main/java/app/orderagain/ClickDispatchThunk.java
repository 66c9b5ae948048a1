/*
 * Zero-argument callback that forwards OnBackClicked.INSTANCE to the stored Function1 and returns
 * Unit; ContentSlotLambda remembers one as the top bar's click handler.
 */
package app.orderagain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickDispatchThunk implements Function0 {
    public final Function1 onClick;

    public ClickDispatchThunk(Function1 onBackClicked) {
        this.onClick = onBackClicked;
    }

    @Override
    public final Object invoke() {
        onClick.invoke(OnBackClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
