/*
 * Passes a fixed drawable resource to o0_2.a with the composer, or calls composer.F when the flag
 * check fails.
 */
package address.search.compose;

import y.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBannerLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int changed = (Integer) obj2;
        // For changed 3 the check gets 1 and true; for changed 2 it gets 0 and false.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            o0_2.a(b1.b_2.a(2131231375, composer, 0), null, null, null, null, 0.0F, null, composer, 56, 124);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
