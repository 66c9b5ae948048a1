/*
 * Composes the favorites empty state. When composer.q allows a run, it builds a modifier, a fixed
 * EmptyStateModel.Data and a click callback, and passes them to EmptyView.Content; otherwise
 * composer.F is called. The callback is a FavoritesOpenAction over the captured fragment.
 */
package app.favorites.handlers;

import E.b1_2;
import E.x1_2;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import ui2.EmptyStateModel;
import app.ui2.EmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FavoritesContent implements Function2 {

    public final FavoritesFragment fragment;

    public FavoritesContent(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        // Example: changed = 2 gives (2 & 3) == 2, so composer.q gets false as its second
        // argument, while 0 or 3 give true.
        int changed = (Integer) obj2;
        // Runs the content only when the group cannot be skipped
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            v0.l_2 modifier = x1_2.w(x1_2.d(b1_2.h(v0.l_2.a_2.a, 16, 0.0F, 2), 1.0F), 3);
            EmptyStateModel.Data emptyState = new EmptyStateModel.Data(2131952328, 2131952327, null, null, Integer.valueOf(2131951805), 44);
            FavoritesFragment fragment = this.fragment;
            boolean fragmentChanged = composer.A(fragment);
            Object onClick = composer.y();
            // A new FavoritesOpenAction is built and stored with composer.r only when
            // composer.A(fragment) is true or composer.y() returns h0.q_2.a_2.a. Otherwise the
            // stored action is reused rather than allocated on each run.
            if (fragmentChanged || onClick == h0.q_2.a_2.a) {
                onClick = new FavoritesOpenAction(fragment);
                composer.r(onClick);
            }
            EmptyView.Content(emptyState, modifier, false, null, (Function0) onClick, composer, 48, 12);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
