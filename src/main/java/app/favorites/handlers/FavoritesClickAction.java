/*
 * One Function0 whose behavior is picked by classId. 0 sends FavoritesAction.Refresh to a
 * FavoritesFragment's view model, 1 tests the captured P1_2 value, and any other id calls an
 * OrderSummaryState's onClick.
 */
package app.favorites.handlers;

import O.P1_2;

import com.melvotec.consumer.feature.favorites.FavoritesAction;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import app.ordersummary.OrderSummaryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoritesClickAction implements Function0 {
    public final int classId;
    public final Object captured;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((FavoritesFragment) this.captured).getViewModel().onAction(FavoritesAction.Refresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Returns a boxed Boolean rather than Unit, so callers using id 1 must expect a
                // Boolean result.
                return ((P1_2) this.captured).a.c() > 0.0F;
            default:
                ((OrderSummaryState) this.captured).onClick.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * obj must match the type that invoke casts it to for id i; otherwise invoke throws
     * ClassCastException.
     */
    public FavoritesClickAction(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }
}
