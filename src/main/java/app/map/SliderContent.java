/*
 * Lays out a node whose modifier starts from x1_2.c with 1.0F. b1_2.j then adds a value taken from
 * progress through density.j1, and m0_2.a attaches a ScrollOffsetUpdater built from fraction,
 * start, end, progress and density. The updater is cached in the composer slot and rebuilt only
 * when fraction or density reports a change or the slot holds h0.q_2.a_2.a. A change only in what
 * start, end or progress hold therefore keeps the old instance. The thumb content is then called
 * inside the node, with u1_2.a as its first argument.
 */
package app.map;

import E.b1_2;
import E.q1_2;
import E.s1_2;
import E.u1_2;
import E.x1_2;

import T0.m0_2;

import V0.H_2$a;

import W0.H0_2;

import h0.D0_2;
import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderContent implements Function2 {
    public final float fraction;
    public final Function3 thumb;
    public final D0_2 progress;
    public final D0_2 start;
    public final D0_2 end;

    public SliderContent(float fraction, Function3 thumb, D0_2 progress, D0_2 start, D0_2 end) {
        this.fraction = fraction;
        this.thumb = thumb;
        this.progress = progress;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            u1.d_2 density = (u1.d_2) $composer.G(H0_2.h_4);
            v0.l_2 fillModifier = x1_2.c(v0.l_2.a_2.a, 1.0F);
            D0_2 progress = this.progress;
            // progress is read during this pass. For example, if it holds 12.5f, j1 receives 12.5f
            // and its result becomes b1_2.j's first float, while the other three floats stay 0.0F.
            v0.l_2 paddedModifier = b1_2.j(fillModifier, density.j1(((Number) progress.getValue()).floatValue()), 0.0F, 0.0F, 0.0F, 14);
            float fraction = this.fraction;
            // Non-short-circuit | makes c and M both run every time.
            boolean invalid = $composer.c(fraction) | $composer.M(density);
            Object updater = $composer.y();
            if (invalid || updater == h0.q_2.a_2.a) {
                ScrollOffsetUpdater scrollOffsetUpdater = new ScrollOffsetUpdater(fraction, this.start, this.end, progress, density);
                $composer.r(scrollOffsetUpdater);
                updater = scrollOffsetUpdater;
            }
            v0.l_2 modifier = m0_2.a(paddedModifier, (Function1) updater);
            // This layout passes E.h_2.b, where the row layouts in this package pass E.h_2.a.
            s1_2 measurePolicy = q1_2.a(E.h_2.b, v0.d_2.a_2.k, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.m());
            h0.b1_2 localMap = $composer.o();
            v0.l_2 materialized = v0.i_2.c($composer, modifier);
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            if ($composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(nodeFactory);
            } else {
                $composer.p();
            }
            j2_2.c($composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c($composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a($composer, compositeKeyHash, V0.g_2.a_2.j);
            j2_2.b($composer, V0.g_2.a_2.k);
            j2_2.c($composer, materialized, V0.g_2.a_2.d_4);
            Integer changed = 6;
            // As in ScaffoldContent, the child receives u1_2.a, the composer and a boxed 6.
            this.thumb.invoke(u1_2.a, $composer, changed);
            $composer.s();
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
