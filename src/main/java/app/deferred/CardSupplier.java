/*
 * Runs one of three actions by id. Id 0 returns m1_2.c of a captured String, id 1 calls f on the x
 * field of a captured r_2, and any other id returns Card.i of a captured Card.
 */
package app.deferred;

import X.r_2;

import app.core.m1_2;

import com.braze.models.cards.Card;

import kotlin.jvm.functions.Function0;

public final class CardSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CardSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return m1_2.c((String) this.f$0);
            case 1:
                ((r_2) this.f$0).x.f();
                // The result of f is ignored, so this branch reports true every time it runs.
                return Boolean.TRUE;
            default:
                return Card.i((Card) this.f$0);
        }
    }
}
