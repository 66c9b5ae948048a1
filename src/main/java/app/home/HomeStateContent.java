/*
 * A composable body that observes the dialog state inside the home view state. Dialog results are
 * routed to an ActionDispatcher built from the fragment and that view state. While the view model
 * has no home state, nothing is observed.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;

import app.ui2.AlertDialogKt;
import app.ui2.MdqState;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeStateContent implements Function2 {
    public final HomeFragment homeFragment;

    public HomeStateContent(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = (Integer) object2;
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            HomeFragment homeFragment = this.homeFragment;
            HomeViewState homeViewState = (HomeViewState) homeFragment.getViewModel().homeState.getValue();
            // Both branches call composer.N with their own constant and end with composer.H. This
            // keeps the call pattern the same whether the state is null or not.
            if (homeViewState == null) {
                composer.N(-1846136396);
                composer.H();
            } else {
                composer.N(-1846136395);
                MdqState mdqState = homeViewState.mdqState;
                // The bitwise | always evaluates both composer.A calls, unlike ||. The dispatcher
                // is rebuilt if either the fragment or the view state object changed.
                boolean changed = composer.A(homeFragment) | composer.A(homeViewState);
                Object y = composer.y();
                if (changed || y == Composer.Companion.a) {
                    y = new ActionDispatcher(homeFragment, homeViewState);
                    composer.r(y);
                }
                AlertDialogKt.ObserveDialogState(mdqState, (Function1) y, null, null, null, composer, 0, 28);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
