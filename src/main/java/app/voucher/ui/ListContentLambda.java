/*
 * Composable body that opens a node on the composer and writes a measure policy, a local map, a
 * hash and a modifier into it. It then emits VoucherBackBar followed by a list built by G.d_2.a.
 * The list's builder lambda is remembered through y() and r(), and it is rebuilt only when one of
 * ten captured inputs reports a change. When the composer's k() is null, control goes to
 * h0.m_2.a() and ends in a throw, so no node is emitted.
 */
package app.voucher.ui;

import E.i1_2;

import G.Q_2;

import Vt.L_2;

import app.compose.material.p2_2;

import app.voucher2.CheckoutWellaRiaState;

import h0.b1_2;
import h0.j2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final Function0 onBack;
    public final Q_2 navController;
    public final CheckoutWellaRiaState actions;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final String title;
    public final Function1 onAction;
    public final L_2 scope;
    public final p2_2 state;
    public final Function2 content;
    public final String subtitle;

    /**
     * Argument order differs from field order: function0 is onBack, function02 onRetry, function2
     * becomes content, and categoryRepository becomes navController.
     */
    public ListContentLambda(Q_2 categoryRepository, L_2 coroutineScope, p2_2 sheetState, String str, String str2, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, Function2 function2, CheckoutWellaRiaState checkoutWellaRiaState) {
        this.onBack = function0;
        this.navController = categoryRepository;
        this.actions = checkoutWellaRiaState;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onRetry = function02;
        this.title = str;
        this.onAction = function13;
        this.scope = coroutineScope;
        this.state = sheetState;
        this.content = function2;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits decide whether the body runs; the second argument to q is false only
        // when they equal 2, as with flags 6.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            E.F_2 measurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
            // The composer's long key is folded to an int by Long.hashCode, which XORs its high
            // and low 32-bit halves, before j2_2.a stores it.
            int hashCode = Long.hashCode(composer.m());
            b1_2 localMap = composer.o();
            v0.l_2 modifier = v0.i_2.c(composer, v0.l_2.a_2.a);
            V0.g_2.U.getClass();
            V0.H_2.a composeNodeFactory = V0.g_2.a_2.b_4;
            // Everything from D() to s() runs only when k() is non-null.
            if (composer.k() != null) {
                composer.D();
                // f() chooses between handing composeNodeFactory to E() and calling p(); the same
                // five j2_2 writes follow either way.
                if (composer.f()) {
                    composer.E(composeNodeFactory);
                } else {
                    composer.p();
                }
                // These writes come after the node is opened and before any child is emitted, so
                // the node carries its policy, locals, hash and modifier before content is added.
                j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
                j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
                j2_2.a(composer, hashCode, V0.g_2.a_2.j);
                j2_2.b(composer, V0.g_2.a_2.k);
                j2_2.c(composer, modifier, V0.g_2.a_2.d_4);
                // The back bar is emitted first, before the list, with the captured onBack
                // callback.
                VoucherScreenKt.VoucherBackBar(this.onBack, composer, 0);
                // Only the fourth padding value, 36, is non-zero.
                i1_2 padding = E.b1_2.b(0.0f, 0.0f, 0.0f, 36, 7);
                CheckoutWellaRiaState checkoutWellaRiaState = this.actions;
                // Each input is checked with A() or M() and combined with a non-short-circuit |,
                // so every check call runs on each pass even after one reports a change.
                boolean changed1 = composer.A(checkoutWellaRiaState);
                Function1 function1 = this.onSelect;
                boolean changed2 = changed1 | composer.M(function1);
                Function1 function12 = this.onDismiss;
                boolean changed3 = changed2 | composer.M(function12);
                Function0 function0 = this.onRetry;
                boolean changed4 = changed3 | composer.M(function0);
                String str = this.title;
                boolean changed5 = changed4 | composer.M(str);
                Function1 function13 = this.onAction;
                boolean changed6 = changed5 | composer.M(function13);
                L_2 coroutineScope = this.scope;
                boolean changed7 = changed6 | composer.A(coroutineScope);
                p2_2 sheetState = this.state;
                boolean changed8 = changed7 | composer.A(sheetState);
                Function2 function2 = this.content;
                boolean changed9 = changed8 | composer.M(function2);
                String str2 = this.subtitle;
                boolean changed10 = changed9 | composer.M(str2);
                Object remembered = composer.y();
                // rebuild the list content only when an input changed or nothing is remembered yet
                if (changed10 || remembered == q_2.a_2.a) {
                    // The builder captures the ten inputs themselves, not this object, so it sees
                    // new values only after a rebuild.
                    VoucherListBuilder block = new VoucherListBuilder(checkoutWellaRiaState, function1, function12, function0, str, function13, coroutineScope, sheetState, function2, str2);
                    // The new builder is stored with r() so that later passes get it back from y()
                    // while no input changes.
                    composer.r(block);
                    remembered = block;
                }
                // navController is passed as the list's second argument and the remembered builder
                // as its content.
                G.d_2.a(null, this.navController, padding, null, null, null, false, null, (Function1) remembered, composer, 384, 505);
                // s() is called after both children have been emitted, ending the work started
                // with D().
                composer.s();
            } else {
                h0.m_2.a();
                throw null;
            }
        } else {
            // When q(...) is false, only F() is called and no node is emitted.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
