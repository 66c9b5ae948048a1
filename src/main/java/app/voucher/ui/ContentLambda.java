/*
 * Composable content that builds a sheet through k2_2.a when the composer allows this group to
 * run, and otherwise calls F(). The sheet gets a shape from N.g_2.d, the shared sheet state, a
 * VoucherSheetContent block as its first argument and a ListContentLambda body as its last. Both
 * children are wrapped by p0.j_2.c under fixed keys. The captured repository, scope, sheet state,
 * strings and callbacks are only forwarded to those two children.
 */
package app.voucher.ui;

import G.Q_2;

import Vt.L_2;

import app.compose.material.k2_2;
import app.compose.material.p2_2;

import app.voucher2.CheckoutWellaRiaState;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final p2_2 state;
    public final CheckoutWellaRiaState actions;
    public final L_2 scope;
    public final Function2 onVoucherClick;
    public final Function0 onBack;
    public final Q_2 navController;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final String title;
    public final Function1 onAction;
    public final String subtitle;

    /**
     * Arguments arrive in a different order from the fields: function0 becomes onBack, function02
     * onRetry, function1, function12 and function13 become onSelect, onDismiss and onAction, and
     * categoryRepository becomes navController.
     */
    public ContentLambda(Q_2 categoryRepository, L_2 coroutineScope, p2_2 sheetState, String str, String str2, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, Function2 function2, CheckoutWellaRiaState checkoutWellaRiaState) {
        this.state = sheetState;
        this.actions = checkoutWellaRiaState;
        this.scope = coroutineScope;
        this.onVoucherClick = function2;
        this.onBack = function0;
        this.navController = categoryRepository;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onRetry = function02;
        this.title = str;
        this.onAction = function13;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument to q is true unless the low two bits equal 2; flags 6 give false,
        // while flags 7 give true.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            // Only the first two shape values, 16 and 16, are non-zero.
            N.f_2 sheetShape = N.g_2.d(16, 16, 0.0f, 0.0f, 12);
            CheckoutWellaRiaState checkoutWellaRiaState = this.actions;
            L_2 coroutineScope = this.scope;
            p2_2 sheetState = this.state;
            Function2 function2 = this.onVoucherClick;
            // The same scope, sheet state and onVoucherClick callback go to both children, so both
            // act on one shared sheet state.
            k2_2.a(p0.j_2.c(1827911711, composer, new VoucherSheetContent(checkoutWellaRiaState, coroutineScope, sheetState, function2)), null, sheetState, false, sheetShape, 0.0f, 0L, 0L, 0L, p0.j_2.c(459801368, composer, new ListContentLambda(this.navController, coroutineScope, sheetState, this.title, this.subtitle, this.onBack, this.onRetry, this.onSelect, this.onDismiss, this.onAction, function2, checkoutWellaRiaState)), composer, 805306886);
        } else {
            // On this path nothing is emitted.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
