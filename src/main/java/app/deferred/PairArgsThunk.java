/*
 * Carries two arguments and a kind. Kind 0 describes a pair of String values. Any other kind
 * passes the content value of the Ready delivery state in second to the Function1 in first, then
 * returns Unit.
 */
package app.deferred;

import app.core.RefObjectUnwrapper;

import app.checkout.delivery.DeliveryOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairArgsThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first here, unlike the (target, kind) order of the single-target thunks.
     */
    public PairArgsThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return RefObjectUnwrapper.describePair(((String) first), ((String) second));
            default:
                ((Function1) first).invoke(((DeliveryOptionsState.Ready) second).content.value);
                return Unit.INSTANCE;
        }
    }
}
