/*
 * Holds one argument and a kind; for kind 0 it passes a Map.Entry to a7_2.a, and for any other
 * kind it treats the argument as a callback and calls it with the NotNow address refinement
 * action.
 */
package app.deferred;

import app.core.a7_2;

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredEntryOrCallback implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredEntryOrCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return a7_2.a((Map.Entry) value);
            default: {
                // The callback's own return value is discarded; this branch always returns Unit.
                Function1 callback = (Function1) value;
                AddressRefinementAction.NotNow action = AddressRefinementAction.NotNow.INSTANCE;
                callback.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
