/*
 * Kind decides what target is: a String id to describe for kind 0, a Function0 to run for kind 1,
 * or, for any other kind, a Function1 that receives the close-address intent. Both action branches
 * discard the callback's result and return Unit.
 */
package app.deferred;

import app.core.IdentifierLogger;

import app.address6.AddressIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IdentifierThunk implements Function0 {
    public final int kind;
    public final Object target;

    public IdentifierThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return IdentifierLogger.describeId(((String) target));
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke(AddressIntent.OnCloseAddress.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
