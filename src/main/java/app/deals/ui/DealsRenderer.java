/*
 * Compose content lambda that calls DealsAlertsKt.renderActionButton with the captured action and
 * modifier. The mask comes first, derived from l1_2.a(1), then the composer, action and modifier,
 * matching DealsContentRenderer's failure-button call.
 */
package app.deals.ui;

import h0.Composer;
import h0.l1_2;

import v0.Modifier;

import com.melvotec.consumer.feature.deals.DealsAlertsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DealsRenderer implements Function2 {
    public final Modifier modifier;
    public final Function0 content;

    public DealsRenderer(int flags, Function0 content, Modifier modifier) {
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        int $changed = l1_2.a(1);
        DealsAlertsKt.renderActionButton($changed, $composer, content, modifier);
        return Unit.INSTANCE;
    }
}
