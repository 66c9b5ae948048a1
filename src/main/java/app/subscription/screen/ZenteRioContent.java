/*
 * Composable content lambda that reads the current view state, builds four callbacks bound to the
 * view model, and passes them with the stored l_2 value into SubscriptionScreen. Each callback is
 * kept across runs and rebuilt only when composer.A reports true for the view model or composer.y
 * returns the empty sentinel.
 */
package app.subscription.screen;

import app.deferred.JsonThunk;
import app.navbar.NavbarEvent;
import app.ui.hilt.ZenteRioV2ViewState;

import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel;

import h0.D0_2;
import h0.d2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ZenteRioContent implements Function2 {
    public final ZenteRioViewModel manager;
    public final l_2 theme;
    public final d2_2 valueState;

    /**
     * Holds the D0_2 argument as a d2_2; its value is read on every run, not once at construction.
     */
    public ZenteRioContent(ZenteRioViewModel zenteRioViewModel, l_2 modifier, D0_2 state) {
        this.manager = zenteRioViewModel;
        this.theme = modifier;
        this.valueState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        int changed = (Integer) changedObj;
        // The work is skipped through composer.F when q returns false; for example changed = 2
        // gives q(0, false), while changed = 3 gives q(1, true).
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            ZenteRioV2ViewState viewState = (ZenteRioV2ViewState) this.valueState.getValue();
            ZenteRioViewModel manager = this.manager;
            boolean managerChanged = composer.A(manager);
            Object remembered = composer.y();
            // Sentinel returned while nothing has been remembered yet
            q_2.a_2.a empty = q_2.a_2.a;
            if (managerChanged || remembered == empty) {
                remembered = new ManagerActionAdapter(manager);
                composer.r(remembered);
            }
            Function0 function0 = (Function0) remembered;
            ZenteRioViewModel manager2 = this.manager;
            boolean managerChanged2 = composer.A(manager2);
            Object remembered2 = composer.y();
            if (managerChanged2 || remembered2 == empty) {
                remembered2 = new ManagerSelectAdapter(manager2);
                composer.r(remembered2);
            }
            // Used as onSelect in the SubscriptionScreen call below.
            Function1 function1 = (Function1) remembered2;
            ZenteRioViewModel manager3 = this.manager;
            boolean managerChanged3 = composer.A(manager3);
            Object remembered3 = composer.y();
            if (managerChanged3 || remembered3 == empty) {
                // The result fills the onClose position of SubscriptionScreen.
                remembered3 = new JsonThunk(manager3, 3);
                composer.r(remembered3);
            }
            Function0 function02 = (Function0) remembered3;
            ZenteRioViewModel manager4 = this.manager;
            boolean managerChanged4 = composer.A(manager4);
            Object remembered4 = composer.y();
            if (managerChanged4 || remembered4 == empty) {
                // The result fills the onChange position of SubscriptionScreen.
                remembered4 = new NavbarEvent(manager4, 1);
                composer.r(remembered4);
            }
            Function1 function12 = (Function1) remembered4;
            // Passes 0 as the last argument instead of deriving flags from changed.
            SubscriptionComposablesKt.SubscriptionScreen(viewState, function0, function1, function02, this.theme, function12, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
