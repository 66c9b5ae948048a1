/*
 * A Function2 with two behaviors chosen by classId, which is fixed by the constructor used. Id 0
 * emits one node for the captured FavoritesFragment and shows EmptyView.Content with the
 * standard(15) preset and a FavoritesThunk(fragment, 1) click action kept in the composer. Any
 * other id forwards to a captured CardComponentDialog's Content. Id 0 calls composer.D, then E or
 * p, then the j2_2 setters, the child content, and composer.s last.
 */
package app.favorites.handlers;

import E.b1_2;
import E.x1_2;

import T0.Z_2;

import V0.H_2$a;

import androidx.fragment.app.Fragment;

import app.cardui.CardComponentDialog;
import app.deferred.FavoritesThunk;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import h0.j2_2;
import h0.l1_2;

import ui2.EmptyStateModel;
import app.ui2.EmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoritesScreenContent implements Function2 {
    /**
     * Only 0 and 1 are ever set, and any value other than 0 takes the dialog branch.
     */
    public final int classId;
    public final Fragment captured;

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
                    // Long.hashCode XORs the high and low 32 bits of composer.m(); for example
                    // 0x100000001L gives 0.
                    int compositeKeyHash = Long.hashCode(composer.m());
                    h0.b1_2 localMap = composer.o();
                    v0.l_2 materializedModifier = v0.i_2.c(composer, modifier);
                    V0.g_2.U.getClass();
                    H_2$a nodeFactory = V0.g_2.a_2.b_4;
                    // A null from composer.k() leads to h0.m_2.a() and then throw null, so the
                    // code below runs only with a non-null result.
                    if (composer.k() == null) {
                        h0.m_2.a();
                        throw null;
                    }
                    composer.D();
                    // composer.f() chooses between composer.E(nodeFactory) and composer.p();
                    // nodeFactory is used only in the first branch.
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
                    EmptyStateModel.Data emptyState = EmptyStateModel.Presets.standard(15);
                    boolean fragmentChanged = composer.A(fragment);
                    Object onClick = composer.y();
                    // The stored FavoritesThunk is reused unless composer.A(fragment) is true or
                    // the stored value is h0.q_2.a_2.a.
                    if (fragmentChanged || onClick == h0.q_2.a_2.a) {
                        onClick = new FavoritesThunk(fragment, 1);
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
                CardComponentDialog dialog = (CardComponentDialog) this.captured;
                h0.q_2 composer = (h0.q_2) obj;
                ((Integer) obj2).getClass();
                dialog.Content(composer, l1_2.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is ignored; this constructor always sets classId to 1.
     */
    public FavoritesScreenContent(CardComponentDialog cardComponentDialog, int i) {
        this.classId = 1;
        this.captured = cardComponentDialog;
    }

    public FavoritesScreenContent(FavoritesFragment favoritesFragment) {
        this.classId = 0;
        this.captured = favoritesFragment;
    }
}
