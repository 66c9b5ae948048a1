/*
 * Compose content lambda that calls DealsAlertsKt.sendAlertEvent with the captured state and
 * title. The mask passed on is built from the stored flags.
 */
package app.deals.ui;

import h0.Composer;
import h0.l1_2;

import com.melvotec.consumer.feature.deals.DealsAlertsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DealsTitleRenderer implements Function2 {
    public final DealsViewState state;
    public final String title;
    public final int flags;

    public DealsTitleRenderer(DealsViewState state, String title, int flags) {
        this.state = state;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are ORed with 1 first; for example, flags 4 becomes 5 before l1_2.a.
        int $changed = l1_2.a(flags | 1);
        DealsAlertsKt.sendAlertEvent(state, title, $composer, $changed);
        return Unit.INSTANCE;
    }
}
