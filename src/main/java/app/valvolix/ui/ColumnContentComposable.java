/*
 * Builds the same two-node layout as ButtonsComposableBlock: a column with a back toolbar and a
 * box beneath it. Here the box holds a loading indicator instead of an EmptyView. The single
 * stored action reaches only the toolbar. Each node opens with the same sequence of c.k() check,
 * c.D(), then c.E or c.p. After that come four setter pushes with values from V0.g_2.a_2, which
 * are fetched once and reused for the box.
 */
package app.valvolix.ui;

import E.Z1_2;
import E.x1_2;

import T0.Z_2;

import V0.H_2$a;
import V0.g_2$a_2$a;
import V0.g_2$a_2$b;
import V0.g_2$a_2$e;
import V0.g_2$a_2$f;
import V0.g_2$a_2$g;

import h0.b1_2;
import h0.j2_2;

import app.composeutil.NodeUpdater;
import app.layout2.LoadingDots;
import app.layout2.LoadingIndicatorState;
import app.ui2.ToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Function2 rysujący kolumnę: pasek z przyciskiem powrotu (tytuł z zasobu 2131952233),
// a pod nim Box ze wskaźnikiem ładowania.
public final class ColumnContentComposable implements Function2 {
    public final Function0 action;   // akcja przycisku powrotu na pasku

    public ColumnContentComposable(Function0 action) { this.action = action; }

    @Override public Object invoke(Object composer, Object arg) {
        h0.q_2 c = (h0.q_2) composer;
        // Bit 0 of the flags and the test that the low two bits are not 2 go to c.q. For example,
        // arg 2 gives (0, false), and then only c.F() runs.
        if (c.q(((Integer) arg).intValue() & 1, (((Integer) arg).intValue() & 3) != 2)) {
            v0.l_2.a_2 m = v0.l_2.a_2.a;
            v0.l_2 chain1 = Z1_2.e(m);
            // węzeł kolumny
            E.F_2 columnPolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, c, 6);
            int keyHash = Long.hashCode(c.m());
            b1_2 localMap = c.o();
            v0.l_2 columnModifier = v0.i_2.c(c, chain1);
            H_2$a constructor = V0.g_2.a_2.b_4;
            // A null c.k() leads to h0.m_2.a() followed by throw null, which raises a
            // NullPointerException if that call returns, so no node is started.
            if (c.k() == null) {
                h0.m_2.a();
                throw null;
            }
            c.D();
            if (c.f()) {
                c.E(constructor);
            } else {
                c.p();
            }
            g_2$a_2$e setMeasurePolicy = V0.g_2.a_2.g_4;
            j2_2.c(c, columnPolicy, setMeasurePolicy);
            g_2$a_2$g setLocalMap = V0.g_2.a_2.f_4;
            j2_2.c(c, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            g_2$a_2$b setKeyHash = V0.g_2.a_2.j;
            j2_2.a(c, boxedKeyHash, setKeyHash);
            g_2$a_2$a keyHashBlock = V0.g_2.a_2.k;
            j2_2.b(c, keyHashBlock);
            g_2$a_2$f setModifier = V0.g_2.a_2.d_4;
            j2_2.c(c, columnModifier, setModifier);
            ToolbarKt.BackToolbar(0, c,
                    b1.e_2.a(c, 2131952233),
                    action, null);
            // węzeł Box ze wskaźnikiem ładowania
            v0.l_2 chain2 = x1_2.c(x1_2.d(m, 1.0F), 1.0F);
            // The box is built with a fresh key hash and local map taken after the toolbar call,
            // but the constructor and setter values from the column are reused.
            Z_2 boxPolicy = E.q_2.d(v0.d_2.a_2.e, false);
            int keyHash2 = Long.hashCode(c.m());
            b1_2 localMap2 = c.o();
            v0.l_2 boxModifier = v0.i_2.c(c, chain2);
            if (c.k() == null) {
                h0.m_2.a();
                throw null;
            }
            c.D();
            if (c.f()) {
                c.E(constructor);
            } else {
                c.p();
            }
            j2_2.c(c, boxPolicy, setMeasurePolicy);
            j2_2.c(c, localMap2, setLocalMap);
            NodeUpdater.updateCompositeKeyHash(keyHash2, c, setKeyHash, c, keyHashBlock);
            j2_2.c(c, boxModifier, setModifier);
            // A new LoadingIndicatorState is built from fixed arguments on every invocation, so
            // the indicator never depends on the action or the flags.
            LoadingDots.LoadingIndicator(new LoadingIndicatorState(0.0F, 0.0F, 0.0F, 31, 0L), null, 0, c, 6, 6);
            c.s();
            c.s();
        } else {
            c.F();
        }
        return Unit.INSTANCE;
    }
}
