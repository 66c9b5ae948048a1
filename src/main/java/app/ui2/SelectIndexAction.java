/*
 * On invoke, passes its fixed index to the holder and then passes the same index, boxed, to the
 * callback.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexAction implements Function0 {
    public final h0.B0_2 holder;
    public final int index;
    public final Function1 callback;

    public SelectIndexAction(h0.B0_2 holder, int index, Function1 callback) {
        this.holder = holder;
        this.index = index;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // holder.d runs before the callback, and both receive the same index value on every call.
        this.holder.d(this.index);
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
