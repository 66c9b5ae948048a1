/*
 * Builds two nested layout nodes on the composer: an outer column holding a back toolbar, then a
 * box that holds an EmptyView. Both nodes repeat one call sequence. It reads a key hash and local
 * map, resolves a modifier, checks c.k() and calls c.D(). It then calls c.E(constructor) when
 * c.f() is true, or c.p() otherwise. Finally it pushes measure policy, local map, key hash and
 * modifier through setter values taken from V0.g_2.a_2. The box sequence starts after the toolbar
 * and before the two trailing c.s() calls.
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
import app.ui2.EmptyView;
import app.ui2.HeaderModel;
import app.ui2.ToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Function2 rysujący kolumnę: pasek z przyciskiem powrotu (tytuł z zasobu 2131952233),
// a pod nim Box z EmptyView.
public final class ButtonsComposableBlock implements Function2 {
    public final Function0 secondaryAction;  // akcja przycisku powrotu na pasku
    public final Function0 primaryAction;    // akcja przekazana do EmptyView

    public ButtonsComposableBlock(Function0 secondaryAction, Function0 primaryAction) {
        this.secondaryAction = secondaryAction;
        this.primaryAction = primaryAction;
    }

    @Override public Object invoke(Object composer, Object arg) {
        h0.q_2 c = (h0.q_2) composer;
        // The Integer flags decide whether anything is drawn: bit 0, and whether the two low bits
        // differ from 2, are passed to c.q. For arg 3 that is (1, true) and for arg 2 it is (0,
        // false). When c.q returns false, only c.F() runs.
        if (c.q(((Integer) arg).intValue() & 1, (((Integer) arg).intValue() & 3) != 2)) {
            v0.l_2.a_2 m = v0.l_2.a_2.a;
            v0.l_2 chain1 = Z1_2.e(m);
            // węzeł kolumny
            E.F_2 columnPolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, c, 6);
            int keyHash = Long.hashCode(c.m());
            b1_2 localMap = c.o();
            v0.l_2 columnModifier = v0.i_2.c(c, chain1);
            H_2$a constructor = V0.g_2.a_2.b_4;
            // When c.k() is null, h0.m_2.a() runs first; if that returns, throw null raises a
            // NullPointerException, so the node calls below never run in that case.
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
            // The column passes the key hash through j2_2.a and then j2_2.b. The box later hands
            // the same setKeyHash and keyHashBlock to NodeUpdater.updateCompositeKeyHash in a
            // single call.
            j2_2.a(c, boxedKeyHash, setKeyHash);
            g_2$a_2$a keyHashBlock = V0.g_2.a_2.k;
            j2_2.b(c, keyHashBlock);
            g_2$a_2$f setModifier = V0.g_2.a_2.d_4;
            j2_2.c(c, columnModifier, setModifier);
            ToolbarKt.BackToolbar(0, c,
                    b1.e_2.a(c, 2131952233),
                    secondaryAction, null);
            // węzeł Box z EmptyView
            v0.l_2 chain2 = x1_2.c(x1_2.d(m, 1.0F), 1.0F);
            // chain2 applies x1_2.d and then x1_2.c to the base modifier m, each with 1.0F. The
            // box reads its own key hash, local map and modifier after the toolbar is emitted. It
            // reuses the constructor and the four setter values fetched for the column.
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
            // EmptyView receives a static header from createStatic(15), the base modifier wrapped
            // by E.b1_2.f(m, 16), and the primary action. The toolbar above holds only the
            // secondary action, so the two callbacks never share a control.
            EmptyView.renderEmptyView(
                    HeaderModel.HeaderFactory.createStatic(15),
                    E.b1_2.f(m, 16),
                    false, null,
                    primaryAction,
                    c, 48, 12);
            c.s();
            c.s();
        } else {
            c.F();
        }
        return Unit.INSTANCE;
    }
}
