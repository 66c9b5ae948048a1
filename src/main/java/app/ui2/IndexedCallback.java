/*
 * Binds a fixed int to a one-argument callback: invoke boxes the stored value with
 * Integer.valueOf, passes it on, and returns Unit.INSTANCE whatever the callback returned.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final Function1 callback;
    public final int value;

    public IndexedCallback(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
