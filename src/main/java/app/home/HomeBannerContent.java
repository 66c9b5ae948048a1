/*
 * A two-argument composable body that takes a Composer and an integer flag word and draws one of
 * two screens chosen by type. For a HomeFragment it reads the closure dialog state from the view
 * model. It then passes ClosureDialogContent two callbacks: a ClosureSelectAction and a
 * HomeNavigateAction. Each callback is reused across passes unless composer.A reports the fragment
 * changed. For a Function1 it hands that function straight to NotificationPrimerScreen.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.notificationprimer.NotificationPrimerScreenKt;

import app.closure.ClosureDialog;
import app.closure.ClosureDialogState;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeBannerContent implements Function2 {
    // 0: closure dialog of a HomeFragment, otherwise the notification primer screen
    public final int type;
    /**
     * Holds a HomeFragment when type is 0 and a Function1 otherwise. invoke casts it to match, so
     * a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public HomeBannerContent(HomeFragment homeFragment) {
        this.type = 0;
        this.target = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // The second argument is true unless the low two bits equal exactly 2. For
                // example, flags 2 gives false and flags 3 gives true. When q returns false, only
                // composer.F() runs and no dialog is drawn.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    ClosureDialogState closureDialogState = (ClosureDialogState) homeFragment.getViewModel().closureState.getValue();
                    boolean changed = composer.A(homeFragment);
                    Object y = composer.y();
                    Object empty = Composer.Companion.a;
                    // A new ClosureSelectAction is built only if the fragment changed or
                    // composer.y() returned the Composer.Companion.a value. Otherwise the object
                    // from composer.y() is reused as is.
                    if (changed || y == empty) {
                        y = new ClosureSelectAction(homeFragment);
                        composer.r(y);
                    }
                    Function1 onSelect = (Function1) y;
                    boolean changed2 = composer.A(homeFragment);
                    Object y2 = composer.y();
                    if (changed2 || y2 == empty) {
                        y2 = new HomeNavigateAction(homeFragment);
                        composer.r(y2);
                    }
                    ClosureDialog.ClosureDialogContent(closureDialogState, onSelect, (Function0) y2, null, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 onResult = (Function1) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flag word only has to be a Number, or the cast above throws. Its value does
                // not reach the screen call, which receives l1_2.a(1) instead.
                NotificationPrimerScreenKt.NotificationPrimerScreen(onResult, composer, l1_2.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor always selects the notification primer branch.
     */
    public HomeBannerContent(Function1 onResult, int i) {
        this.type = 1;
        this.target = onResult;
    }
}
