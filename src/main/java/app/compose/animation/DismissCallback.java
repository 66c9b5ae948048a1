/*
 * Wraps a possibly null Function1 and a fixed int, so that invoke hands the boxed int to the
 * callback.
 */
package app.compose.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Lambda: {@code () -> callback?.invoke(value)}. */
public final class DismissCallback implements Function0 {
    public final Function1 callback;
    public final int value;

    public DismissCallback(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        // With no callback, invoke does nothing and still returns Unit.
        if (callback != null) {
            callback.invoke(Integer.valueOf(this.value));
        }
        return Unit.INSTANCE;
    }
}
