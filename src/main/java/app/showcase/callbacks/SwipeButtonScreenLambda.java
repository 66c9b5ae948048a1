/*
 * Two-argument render callback for the showcase swipe-button screen, built around the
 * ShowcaseActivity it holds. When composer.q accepts the change flags, it emits an outer node
 * containing a SwipeButton. Below that it nests a row node holding an a0.i0_2.a element, a label,
 * a weighted element and an app.compose.material.Y_2.b element. One mutable SwipeButtonState slot
 * is shared: the SwipeButton reads it, and SwipeButtonPrimaryAction, ToggleStateUpdater and
 * ShowcaseMiscLambda each receive it. A separate Boolean state that starts at true feeds the
 * a0.i0_2.a element and ToggleStateUpdater.
 */
package app.showcase.callbacks;

import V0.H_2$a;
import V0.g_2$a_2$a;
import V0.g_2$a_2$b;
import V0.g_2$a_2$e;
import V0.g_2$a_2$f;
import V0.g_2$a_2$g;

import app.compose.material.w5_2;

import com.melvotec.consumer.feature.showcase.ShowcaseActivity;

import composeutil.ComposeNodeHelper;

import h0.j2_2;
import h0.q_2$a_2$a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.gesture.SwipeButtonKt;
import app.gesture.SwipeButtonState;

import app.agecheck.AppColors;
import theme.TextStyles;

public final class SwipeButtonScreenLambda implements Function2 {
    public final ShowcaseActivity activity;

    public SwipeButtonScreenLambda(ShowcaseActivity showcaseActivity) {
        this.activity = showcaseActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h0.q_2 composer = (h0.q_2) composerArg;
        int changed = (Integer) changedArg;
        int defaultValue = ShowcaseActivity.DEFAULT_VALUE;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
            // The outer modifier takes the base modifier through E.x1_2.d with 1.0F, then through
            // E.b1_2.f with 16.
            v0.l_2 columnModifier = E.b1_2.f(E.x1_2.d(modifierCompanion, 1.0F), 16);
            E.F_2 measurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
            // The key hash uses the same 64-to-32-bit fold: an m() of 0x200000005 gives 2 ^ 5 = 7.
            int keyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            v0.l_2 modifier = v0.i_2.c(composer, columnModifier);
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            // If k() is null, h0.m_2.a() runs, and if it returns, throw null raises a
            // NullPointerException before any node is started.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            // This is the outer D(), and it is matched by the second of the two s() calls at the
            // end.
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            // The setters are kept in locals because the row node below reuses all five of them,
            // along with nodeFactory.
            g_2$a_2$e setMeasurePolicy = V0.g_2.a_2.g_4;
            j2_2.c(composer, measurePolicy, setMeasurePolicy);
            g_2$a_2$g setCompositionLocals = V0.g_2.a_2.f_4;
            j2_2.c(composer, localMap, setCompositionLocals);
            Integer boxedKeyHash = keyHash;
            g_2$a_2$b setKeyHash = V0.g_2.a_2.j;
            j2_2.a(composer, boxedKeyHash, setKeyHash);
            g_2$a_2$a setReset = V0.g_2.a_2.k;
            j2_2.b(composer, setReset);
            g_2$a_2$f setModifier = V0.g_2.a_2.d_4;
            j2_2.c(composer, modifier, setModifier);
            Object next = composer.y();
            q_2$a_2$a empty = h0.q_2.a_2.a;
            // The swipe state is created from 14, "Slide to pay" and false, wrapped by h0.S1_2.f,
            // only when the slot is empty.
            if (next == empty) {
                next = h0.S1_2.f(new SwipeButtonState(14, "Slide to pay", false));
                composer.r(next);
            }
            h0.D0_2 swipeState = (h0.D0_2) next;
            // The value is read again on every accepted pass, so the SwipeButton draws whatever
            // the shared slot currently holds.
            SwipeButtonState swipeButtonState = (SwipeButtonState) swipeState.getValue();
            E.p0_2 alignment = new E.p0_2(v0.d_2.a_2.n);
            ShowcaseActivity showcaseActivity = this.activity;
            // The primary action captures the activity and is rebuilt when
            // composer.A(showcaseActivity) returns true. Otherwise the instance from y() is reused
            // while the slot is filled.
            boolean activityChanged = composer.A(showcaseActivity);
            Object next2 = composer.y();
            if (activityChanged || next2 == empty) {
                next2 = new SwipeButtonPrimaryAction(showcaseActivity, swipeState);
                composer.r(next2);
            }
            Function0 primaryAction = (Function0) next2;
            Object next3 = composer.y();
            // The secondary action captures nothing, so it is built only for an empty slot.
            if (next3 == empty) {
                next3 = new SwipeButtonSecondaryAction();
                composer.r(next3);
            }
            SwipeButtonKt.SwipeButton(swipeButtonState, primaryAction, (Function0) next3, alignment, composer, 384);
            E.A1_2.a(composer, E.x1_2.e(modifierCompanion, 8));
            // The row's measure policy comes from E.h_2.a, v0.d_2.a_2.k and 48. This node nests
            // inside the outer one because the outer s() has not run yet.
            E.s1_2 rowMeasurePolicy = E.q1_2.a(E.h_2.a, v0.d_2.a_2.k, composer, 48);
            int rowKeyHash = Long.hashCode(composer.m());
            h0.b1_2 rowLocalMap = composer.o();
            v0.l_2 rowModifier = v0.i_2.c(composer, modifierCompanion);
            // The k() check repeats for the row node, with the same NullPointerException path.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            j2_2.c(composer, rowMeasurePolicy, setMeasurePolicy);
            j2_2.c(composer, rowLocalMap, setCompositionLocals);
            // ComposeNodeHelper receives the row's key hash together with the same key-hash and
            // reset setters the outer node used.
            ComposeNodeHelper.setKeyHashAndReset(rowKeyHash, composer, setKeyHash, composer, setReset);
            j2_2.c(composer, rowModifier, setModifier);
            Object next4 = composer.y();
            // The enabled flag starts as Boolean.TRUE and is created only for an empty slot.
            if (next4 == empty) {
                next4 = h0.S1_2.f(Boolean.TRUE);
                composer.r(next4);
            }
            h0.D0_2 enabledState = (h0.D0_2) next4;
            boolean enabled = (Boolean) enabledState.getValue();
            Object next5 = composer.y();
            // ToggleStateUpdater receives both the enabled state and the swipe state, and it is
            // built only for an empty slot.
            if (next5 == empty) {
                next5 = new ToggleStateUpdater(enabledState, swipeState);
                composer.r(next5);
            }
            // The element gets the current enabled value and the updater as its Function1.
            a0.i0_2.a(enabled, (Function1) next5, null, false, null, composer, 48);
            // The label is styled by g1.c1_2.a from TextStyles.label and AppColors.label.
            w5_2.b("swipe button enabled", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    g1.c1_2.a(TextStyles.label, AppColors.label, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 6, 0, 65534);
            // The weight given to E.J0_2 must be above zero, or F.a_2.a is called with the
            // message. A weight of 1.0F passes.
            if (!(1.0F > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero");
            }
            E.A1_2.a(composer, new E.J0_2(1.0F, true));
            Object next6 = composer.y();
            if (next6 == empty) {
                // ShowcaseMiscLambda gets the swipe state with variant 0 and is built only for an
                // empty slot.
                next6 = new ShowcaseMiscLambda(swipeState, 0);
                composer.r(next6);
            }
            app.compose.material.Y_2.b((Function0) next6, null, false, null, null, null, null, CardSize.buttonContent, composer, 805306374, 510);
            // The first s() closes the row node and the second closes the outer node, which
            // matches the two D() calls in reverse order.
            composer.s();
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
