/*
 * Composable function object with two cases chosen by variant. Case 0 calls
 * WalletActionsSheet.renderContent. Any other value renders ComponentPreviews.EmptyViewPreview
 * with the target as the modifier. The Integer argument is unboxed and ignored.
 */
package app.wallet.sheet;

import app.showcase.callbacks.ComponentPreviews;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class DispatchLambda implements Function2 {

    public final int variant;
    public final Object target;

    /**
     * The first int is dropped. Only the second picks the case, so the target's type must match it
     * or the cast in invoke fails.
     */
    public DispatchLambda(int i, int i2, Object obj) {
        this.variant = i2;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                ((WalletActionsSheet) this.target).renderContent(composer, l1_2.a(1));
                return Unit.INSTANCE;
            default:
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                ComponentPreviews.EmptyViewPreview((l_2) this.target, composer2, l1_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
