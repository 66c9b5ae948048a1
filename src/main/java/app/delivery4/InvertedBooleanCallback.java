package app.delivery4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvertedBooleanCallback implements Function1 {
    public final Function1 callback;
    public final boolean checked;

    public InvertedBooleanCallback(Function1 function1, boolean z) {
        this.callback = function1;
        this.checked = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Boolean valueOf = Boolean.valueOf(!this.checked);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
