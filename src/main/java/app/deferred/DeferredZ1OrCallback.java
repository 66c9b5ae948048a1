package app.deferred;

import app.core.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Holds two arguments and a kind; kind 0 passes a z1_2 and a JSONObject to z1_2.a, and any other
 * kind calls the callback in value with extra and returns Unit.
 */
public final class DeferredZ1OrCallback implements Function0 {
    public final int kind;
    public final Object value;
    public final Object extra;

    /**
     * kind is the first parameter here; value must be a z1_2 for kind 0 and a Function1 otherwise.
     */
    public DeferredZ1OrCallback(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return z1_2.a((z1_2) value, (JSONObject) extra);
            default: {
                Function1 callback = (Function1) value;
                callback.invoke(extra);
                return Unit.INSTANCE;
            }
        }
    }
}
