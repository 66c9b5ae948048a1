/*
 * Holds one argument and a kind; invoke() passes a List to vb_2.c, sends the share-my-location
 * click to a callback, or passes an Application to getMessageVersion.y.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.vb_2;

import com.melvotec.consumer.feature.address.lorsavex.PrimerEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredListOrLocationAction implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredListOrLocationAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return vb_2.c((List) value);
            case 1: {
                Function1 callback = (Function1) value;
                // The event is a singleton, so every call hands the callback the same instance;
                // the callback's result is ignored and Unit returned.
                Object event = PrimerEvent.OnShareMyLocationClick.INSTANCE;
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            default: return getMessageVersion.y((Application) value);
        }
    }
}
