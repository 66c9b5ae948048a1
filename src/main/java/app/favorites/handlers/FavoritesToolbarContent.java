/*
 * A Function2 with two behaviors chosen by classId, which is fixed by the constructor used. Id 0
 * emits one node for the captured FavoritesFragment and shows EmptyView.Content with the
 * Presets.custom(null, 3) state and a FavoritesSupplier(fragment, 1) click action kept in the
 * composer. Any other id calls a on the captured f2_2. The node steps follow the same order as in
 * FavoritesScreenContent: composer.D, E or p, the j2_2 setters, the child, then composer.s.
 */
package app.favorites.handlers;

import lambdas.FavoritesSupplier;

import E.b1_2;
import E.x1_2;

import O.f2_2;

import T0.Z_2;

import V0.H_2$a;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import h0.j2_2;
import h0.l1_2;

import ui2.EmptyStateModel;
import app.ui2.EmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoritesToolbarContent implements Function2 {
    /**
     * Only 0 and 1 are ever set, and any value other than 0 takes the f2_2 branch.
     */
    public final int classId;
    public final Object captured;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                FavoritesFragment fragment = (FavoritesFragment) this.captured;
                h0.q_2 composer = (h0.q_2) obj;
                int changed = (Integer) obj2;
                // Runs the content only when the group cannot be skipped
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    v0.l_2 modifier = b1_2.f(x1_2.c, 32);
                    Z_2 measurePolicy = E.q_2.d(v0.d_2.a_2.e, false);
                    // Long.hashCode XORs the two 32-bit halves of composer.m(); for example
                    // 0x200000003L gives 1.
                    int compositeKeyHash = Long.hashCode(composer.m());
                    h0.b1_2 localMap = composer.o();
                    v0.l_2 materializedModifier = v0.i_2.c(composer, modifier);
                    V0.g_2.U.getClass();
                    H_2$a nodeFactory = V0.g_2.a_2.b_4;
                    // A null from composer.k() leads to h0.m_2.a() and then throw null, so the
                    // node is never created without a non-null result.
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
                    j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
                    j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
                    j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j);
                    j2_2.b(composer, V0.g_2.a_2.k);
                    j2_2.c(composer, materializedModifier, V0.g_2.a_2.d_4);
                    EmptyStateModel.Data emptyState = EmptyStateModel.Presets.custom(null, 3);
                    boolean fragmentChanged = composer.A(fragment);
                    Object onClick = composer.y();
                    // The stored FavoritesSupplier is reused unless composer.A(fragment) is true
                    // or the stored value is h0.q_2.a_2.a.
                    if (fragmentChanged || onClick == h0.q_2.a_2.a) {
                        onClick = new FavoritesSupplier(fragment, 1);
                        composer.r(onClick);
                    }
                    EmptyView.Content(emptyState, null, false, null, (Function0) onClick, composer, 0, 14);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                f2_2 content = (f2_2) this.captured;
                h0.q_2 composer = (h0.q_2) obj;
                ((Integer) obj2).getClass();
                content.a(composer, l1_2.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is ignored; this constructor always sets classId to 1.
     */
    public FavoritesToolbarContent(f2_2 content, int i) {
        this.classId = 1;
        this.captured = content;
    }

    public FavoritesToolbarContent(FavoritesFragment favoritesFragment) {
        this.classId = 0;
        this.captured = favoritesFragment;
    }
}
