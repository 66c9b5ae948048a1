/*
 * Wraps an optional Function0 so that callers can always invoke it without checking for null.
 */
package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableCallbackInvoker implements Function0 {
    public final Function0 this$0;

    public NullableCallbackInvoker(Function0 function0) {
        this.this$0 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.this$0;
        // With a null callback, invoke does nothing and still returns Unit.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
