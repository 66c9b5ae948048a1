/*
 * Builds one node on demand through the q_2 argument, when the int flags allow it. It sets up a
 * modifier chain, a measure policy and the locals, places one image inside, and then closes the
 * node with s(). Otherwise it calls F(). It holds no fields, so every instance behaves the same.
 */
package app.delivery4;

import h0.j2_2;
import h0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoCardRenderer implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = ((Number) obj2).intValue();
        // The second test is false only when the low two bits equal 2: 6 (binary 110) gives false,
        // while 3 or 7 give true.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            long background = C0.m0_2.b;
            C0.Q0_2.a shape = C0.Q0_2.a;
            v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
            v0.l_2 modifier = E.x1_2.e(E.x1_2.d(y.n_2.b(modifierCompanion, background, shape), 1.0f), b1.c_2.a(composer, 2131165292));
            T0.Z_2 measurePolicy = E.q_2.d(v0.d_2.a_2.e, false);
            // Long.hashCode folds the 64-bit m() value into an int by XOR-ing its high and low
            // 32-bit halves.
            int compositeKeyHash = Long.hashCode(composer.m());
            h0.b1_2 localMap = composer.o();
            v0.l_2 materialized = v0.i_2.c(composer, modifier);
            V0.H_2.a factory = V0.g_2.a_2.b_4;
            // If k() is null the branch cannot go on: m_2.a() is called, and should it return,
            // throw null raises a NullPointerException.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            // Emit the layout node, then set its policy, locals, key and modifier.
            composer.D();
            // f() picks exactly one of E(factory) or p() for this pass. The setters below run
            // either way.
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.p();
            }
            j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j);
            j2_2.b(composer, V0.g_2.a_2.k);
            j2_2.c(composer, materialized, V0.g_2.a_2.d_4);
            v0.l_2 imageModifier = E.b1_2.h(modifierCompanion, 0.0f, 16, 1).j(E.x1_2.c);
            y.o0_2.a(b1.b_2.a(2131230924, composer, 0), "", imageModifier, null, null, 0.0f, null, composer, 440, 120);
            // s() closes what D() opened and is only reached on the branch that called D().
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
