/*
 * Provides two composable bodies, chosen by kind, which is fixed by the constructor used. Kind 0
 * keeps a modifier and calls SupportScreensKt.LoadingIndicator with it and l1_2.a(7). Kind 1 keeps
 * a NavBarActivity and, when composer.q allows, reads its view model's reminderDialogState and
 * shows NotificationReminderContent.ReminderDialog with two callbacks cached in the Composer.
 */
package app.help.ui;

import app.navbar.NavBarDispatchAction;

import home.events.ProductGroupActionLambda;

import app.ui.compose.NotificationReminderContent;
import app.ui.compose.NotificationReminderDialogState;

import com.melvotec.consumer.feature.navbar.NavBarActivity;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class NavBarContentSwitch implements Function2 {
    // 0: loading indicator for a modifier, 1: reminder dialog for the activity
    public final int kind;
    /**
     * Holds either the modifier or the activity; invoke casts it back according to kind, so the
     * two must stay paired as each constructor sets them.
     */
    public final Object target;


    public NavBarContentSwitch(l_2 modifier2, int i2) {
        this.kind = 0;
        this.target = modifier2;
    }

    public NavBarContentSwitch(NavBarActivity navBarActivity) {
        this.kind = 1;
        this.target = navBarActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 falls into the default branch and is treated as holding a
        // NavBarActivity.
        switch (this.kind) {
            case 0:
                l_2 modifier2 = (l_2) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SupportScreensKt.LoadingIndicator(modifier2, composer, l1_2.a(7));
                return Unit.INSTANCE;
            default:
                NavBarActivity navBarActivity = (NavBarActivity) this.target;
                Composer composer2 = (Composer) obj;
                // The int is read twice: bit 0 and whether bits 0–1 differ from 2 go to q, so a
                // value of 2 yields (0, false).
                if (composer2.q(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    NotificationReminderDialogState notificationReminderDialogStateValue = (NotificationReminderDialogState) navBarActivity.getViewModel().reminderDialogState.getValue();
                    // A new NavBarDispatchAction is created and stored with composer2.r only when
                    // composer2.A reports true for the activity or y() returns Composer.a_2.a;
                    // otherwise the object from y() is reused.
                    boolean z = composer2.A(navBarActivity);
                    Object objY = composer2.y();
                    if (z || objY == Composer.a_2.a) {
                        objY = new NavBarDispatchAction(navBarActivity);
                        composer2.r(objY);
                    }
                    Function0 function0 = (Function0) objY;

                    // The second callback follows the same rule, building a
                    // ProductGroupActionLambda from the activity and the integer 1.
                    boolean z2 = composer2.A(navBarActivity);
                    Object objY2 = composer2.y();
                    if (z2 || objY2 == Composer.a_2.a) {
                        objY2 = new ProductGroupActionLambda(navBarActivity, 1);
                        composer2.r(objY2);
                    }

                    // The dialog receives the state read above, the dispatch action as its first
                    // callback and the product-group lambda as its second.
                    NotificationReminderContent.ReminderDialog(notificationReminderDialogStateValue, function0, (Function0) objY2, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
        }
    }
}
