/*
 * Two-argument callback with two modes on a stored owner. Mode 0 reads the HomeFragment view
 * model's current HomeAddressStatus and, when it is present, passes its MdqState and two callbacks
 * kept by the q_2 to AlertDialogKt.ObserveDialogState. Mode 1 renders NotificationPrimerScreen for
 * a NotificationPrimerActivity's view model. Both modes call F instead when q returns false.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeAddressStatus;
import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerActivity;
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerScreenKt;

import app.ui2.AlertDialogKt;
import app.ui2.MdqState;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeContentLambda implements Function2 {

    public final int mode;
    public final Object companionObject;

    public HomeContentLambda(Object clazz, int i) {
        this.mode = i;
        this.companionObject = clazz;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                HomeFragment fragment0 = (HomeFragment) companionObject;
                q_2 composer0 = (q_2) obj;
                int flags0 = (Integer) obj2;
                // changed is false only when the low two bits of the flags equal 2; for example,
                // flags 6 gives 6 & 3 = 2.
                boolean changed = (flags0 & 3) != 2 ? true : false;
                if (composer0.q(flags0 & 1, changed)) {
                    HomeAddressStatus state = (HomeAddressStatus) fragment0.getViewModel().state.getValue();
                    // Different values go to N for the null and the non-null state, and H is
                    // called after either branch.
                    if (state == null) {
                        composer0.N(1266242703);
                    } else {
                        composer0.N(1266242704);
                        MdqState mdqState = state.getMdqState();
                        // A new ScreenActionHandler is built and handed to r only when M reports
                        // the state changed, A reports the fragment changed, or y returns the
                        // sentinel q_2.a_2.a; otherwise the object from y is reused.
                        boolean stateChanged = composer0.M(state) | composer0.A(fragment0);
                        Object remembered = composer0.y();
                        if (stateChanged || remembered == q_2.a_2.a) {
                            remembered = new ScreenActionHandler(state, fragment0);
                            composer0.r(remembered);
                        }
                        Function1 dialogAction1 = (Function1) remembered;
                        // HomeActionCallback follows the same reuse rule, with a fresh change
                        // check and a fresh y read after the first r.
                        boolean callbackChanged = composer0.M(state) | composer0.A(fragment0);
                        remembered = composer0.y();
                        if (callbackChanged || remembered == q_2.a_2.a) {
                            remembered = new HomeActionCallback(state, fragment0);
                            composer0.r(remembered);
                        }
                        AlertDialogKt.ObserveDialogState(mdqState, dialogAction1, null, (Function0) remembered, null, composer0, 0, 20);
                    }
                    composer0.H();
                } else {
                    composer0.F();
                }
                return Unit.INSTANCE;
            default:
                NotificationPrimerActivity activity = (NotificationPrimerActivity) companionObject;
                q_2 composer = (q_2) obj;
                int flags = (Integer) obj2;
                int i2 = NotificationPrimerActivity.zero;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    NotificationPrimerScreenKt.NotificationPrimerScreen(activity.getViewModel(), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
