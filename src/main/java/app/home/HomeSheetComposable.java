/*
 * A composable body that shows a MessageBox for a HomeFragment, driven by the view model's message
 * box state. It pairs that state with a string callback that does nothing and a HomeCallbackAction
 * of type 0 that sends a RetryIntent. Both callbacks are kept in the composer between passes, so
 * the same objects are passed again until a rebuild is triggered.
 */
package app.home;

import E.b1_2;

import v0.Modifier;

import com.melvotec.consumer.feature.home.HomeFragment;

import app.subscription.ui.MessageBoxKt;
import app.subscription.ui.MessageBoxState;

import h0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSheetComposable implements Function2 {
    public final HomeFragment homeFragment;

    public HomeSheetComposable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // This is the same gate as the other home bodies: flags 2 fails the second test and flags
        // 3 passes it. On false, only composer.F() runs.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            Modifier modifier = b1_2.f(Modifier.Companion.a, 16);
            HomeFragment homeFragment = this.homeFragment;
            MessageBoxState messageBoxState = (MessageBoxState) homeFragment.getViewModel().messageBoxState.getValue();
            Object y = composer.y();
            Object empty = Composer.Companion.a;
            // IgnoreStringAction captures nothing, so it is created only when composer.y() returns
            // the empty value. Unlike the retry callback, a fragment change never rebuilds it.
            if (y == empty) {
                y = new IgnoreStringAction();
                composer.r(y);
            }
            Function1 function1 = (Function1) y;
            boolean changed = composer.A(homeFragment);
            Object y2 = composer.y();
            if (changed || y2 == empty) {
                // Type 0 makes this callback send HomeIntent.RetryIntent to the fragment's view
                // model.
                y2 = new HomeCallbackAction(homeFragment, 0);
                composer.r(y2);
            }
            MessageBoxKt.MessageBox(messageBoxState, function1, (Function0) y2, modifier, composer, 3128);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
