/*
 * Displays OutOfStockDialogs.OutOfStockDialog for sheetState.outOfStockDialogState, with a
 * Function0 built from onAction. That Function0 is stored in the composer so later invocations can
 * hand the same object back. When composer.q returns false, only composer.F() runs.
 */
package app.orders.ui;

import app.deferred.MapThunk;
import app.outofstock2.OutOfStockDialogs;
import app.outofstock.OutOfStockState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shows the out-of-stock dialog of the order view state
public final class MapSheetContent implements Function2 {
    public final OrderViewState sheetState;
    public final Function1 onAction;

    public MapSheetContent(OrderViewState sheetState, Function1 onAction) {
        this.sheetState = sheetState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        h0.q_2 composer = (h0.q_2) arg1;
        int changed = (Integer) arg2;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            OutOfStockState outOfStockState = sheetState.outOfStockDialogState;
            Function1 action = onAction;
            // The object from composer.y() is reused only when composer.M(action) is false and the
            // object differs from h0.q_2.a_2.a. In every other case a new MapThunk(action, 1) is
            // built, passed to composer.r, and then used.
            final boolean dismissed = composer.M(action);
            Object cached = composer.y();
            if (!dismissed) {
                if (cached != h0.q_2.a_2.a) {
                    // The cast assumes the stored object is a Function0; any other type throws
                    // ClassCastException.
                    OutOfStockDialogs.OutOfStockDialog(outOfStockState, (Function0) cached, composer, 0);
                    return Unit.INSTANCE;
                }
            }
            cached = new MapThunk(action, 1);
            composer.r(cached);
            OutOfStockDialogs.OutOfStockDialog(outOfStockState, (Function0) cached, composer, 0);
            return Unit.INSTANCE;
        }
        composer.F();
        return Unit.INSTANCE;
    }
}
