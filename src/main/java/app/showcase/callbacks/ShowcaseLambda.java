/*
 * Two-argument callback with two unrelated behaviours chosen by variant. Variant 0 treats its
 * arguments as a composer and change flags and emits one node holding two VoucherPanels, separated
 * by an E.A1_2.a call given E.x1_2.e(base, 10). The two voucher models differ only in their third
 * constructor argument. Each panel gets two no-op actions that are created only for empty slots.
 * Any other variant ignores the first argument and turns an r8_2 into a three-element list.
 */
package app.showcase.callbacks;

import V0.H_2$a;

import app.ui.content.r8_2;

import h0.j2_2;
import h0.q_2$a_2$a;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.callbacks2.VoucherComposeKt;
import app.ui.callbacks2.VoucherUiModel;

public final class ShowcaseLambda implements Function2 {
    /**
     * Variant 0 selects the voucher rendering, and any other value selects list building.
     */
    public final int variant;

    public ShowcaseLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (variant) {
            case 0:
                {
                    h0.q_2 composer = (h0.q_2) firstArg;
                    int changed = (Integer) secondArg;
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // The measure policy built from E.h_2.c and v0.d_2.a_2.m is applied to the
                        // node only after D() and node creation or reuse.
                        E.F_2 measurePolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
                        // Long.hashCode folds the 64-bit value to 32 bits by XOR of its halves.
                        // For example, m() = 0x100000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.m());
                        h0.b1_2 localMap = composer.o();
                        v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
                        v0.l_2 modifier = v0.i_2.c(composer, modifierCompanion);
                        H_2$a nodeFactory = V0.g_2.a_2.b_4;
                        // If k() is null, h0.m_2.a() runs, and if it returns, throw null raises a
                        // NullPointerException, so the node setup below never runs.
                        if (composer.k() == null) {
                            h0.m_2.a();
                            throw null;
                        }
                        // D() is matched by the single s() call after the second panel.
                        composer.D();
                        // When f() is true a node is created from nodeFactory through E, and
                        // otherwise p() is called instead.
                        if (composer.f()) {
                            composer.E(nodeFactory);
                        } else {
                            composer.p();
                        }
                        // Five j2_2 calls apply the measure policy, locals map, key hash, reset
                        // and modifier, in that order, before any child content.
                        j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
                        j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
                        j2_2.a(composer, keyHash, V0.g_2.a_2.j);
                        j2_2.b(composer, V0.g_2.a_2.k);
                        j2_2.c(composer, modifier, V0.g_2.a_2.d_4);
                        // This model's third argument is true, and the second model's is false.
                        // Every other argument is identical.
                        VoucherUiModel firstModel = new VoucherUiModel(null, "", true, "Get 20% off your order",
                                "40\u20ac minimum order value with a lot of text so it can fill un two lines in theory",
                                "", "", "Expires on May 1", false, false, false, false, null, null, 32513);
                        // Each action is created only when y() yields the empty marker, and is
                        // then handed to r().
                        Object next = composer.y();
                        q_2$a_2$a empty = h0.q_2.a_2.a;
                        if (next == empty) {
                            next = new FirstVoucherAction();
                            composer.r(next);
                        }
                        Function0 firstAction = (Function0) next;
                        Object next2 = composer.y();
                        if (next2 == empty) {
                            next2 = new FirstVoucherSecondaryAction();
                            composer.r(next2);
                        }
                        VoucherComposeKt.VoucherPanel(firstModel, null, firstAction, (Function0) next2, composer, 3456, 2);
                        // This separator sits between the two panels and is built from the base
                        // modifier and 10.
                        E.A1_2.a(composer, E.x1_2.e(modifierCompanion, 10));
                        VoucherUiModel secondModel = new VoucherUiModel(null, "", false, "Get 20% off your order",
                                "40\u20ac minimum order value with a lot of text so it can fill un two lines in theory",
                                "", "", "Expires on May 1", false, false, false, false, null, null, 32513);
                        Object next3 = composer.y();
                        if (next3 == empty) {
                            next3 = new SecondVoucherAction();
                            composer.r(next3);
                        }
                        Function0 secondAction = (Function0) next3;
                        Object next4 = composer.y();
                        if (next4 == empty) {
                            next4 = new SecondVoucherSecondaryAction();
                            composer.r(next4);
                        }
                        VoucherComposeKt.VoucherPanel(secondModel, null, secondAction, (Function0) next4, composer, 3456, 2);
                        // This closes the node opened by D(), so removing it would leave D()
                        // without its matching s().
                        composer.s();
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // When variant is not 0, firstArg is not read, and secondArg must be an r8_2
                    // or the cast throws.
                    Object[] values = new Object[3];
                    r8_2 state = (r8_2) secondArg;
                    // Index 0 holds c.C(), index 1 holds d.C(), and index 2 holds the field a.
                    values[0] = state.c.C();
                    values[1] = state.d.C();
                    values[2] = state.a;
                    // This branch returns a List instead of Unit, unlike the voucher branch.
                    return CollectionsKt.listOf(values);
                }
        }
    }
}
