/*
 * Defers one of three actions on a stored argument: kind 0 passes a LinkedHashMap to a store
 * function, kind 1 calls a one-argument callback with new Fetch(false), and any other kind calls a
 * no-argument callback.
 */
package lambdas;

import com.braze.storage.PushMaxDataStoreProvider$Companion;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.purchase.ui.Fetch;

public final class CallbackThunk implements Function0 {
    public final int kind;

    public final Object arg;

    public CallbackThunk(Object arg, int i) {
        this.kind = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PushMaxDataStoreProvider$Companion.c((LinkedHashMap) this.arg);
            case 1:
                ((Function1) this.arg).invoke(new Fetch(false));
                // Both callback branches discard whatever the callback returns and yield
                // Unit.INSTANCE instead.
                return Unit.INSTANCE;
            default:
                ((Function0) this.arg).invoke();
                return Unit.INSTANCE;
        }
    }
}
