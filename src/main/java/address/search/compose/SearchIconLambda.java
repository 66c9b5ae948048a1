/*
 * Two drawing routines share one Function2 type, chosen by kind at construction: the image drawn
 * by o0_2.a or the ErrorStateKt.errorState call. Only the image branch checks the change flags and
 * may call composer.F instead.
 */
package address.search.compose;

import h0.l1_2;

import y.o0_2;

import app.purchase.ui.ErrorStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {
    // 0 draws the icon image, any other value the error state
    public final int kind;

    public SearchIconLambda() {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    h0.q_2 composer = (h0.q_2) obj;
                    int changed = (Integer) obj2;
                    // For changed 2 the check gets 0 and false; for 1 or 3 it gets 1 and true.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        o0_2.a(b1.b_2.a(2131231486, composer, 0), null, null, null, null, 0.0F, null, composer, 56, 124);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    h0.q_2 composer = (h0.q_2) obj;
                    ((Number) obj2).intValue();
                    // Passes l1_2.a(7) whatever the second argument holds.
                    ErrorStateKt.errorState(composer, l1_2.a(7));
                    return Unit.INSTANCE;
                }
        }
    }

    public SearchIconLambda(int variant) {
        // Stores 1 for any variant, so invoke takes the default branch.
        this.kind = 1;
    }
}
