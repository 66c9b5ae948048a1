/*
 * Function1 that turns a Boolean into a TopSwimlaneSwiped event, carrying the source's swimlane
 * state, and forwards it to onValue.
 */
package app.deals.ui;

import app.layout.ButtonStyleHost;

import com.melvotec.consumer.feature.deals.DealsViewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import swimlane.EnhancedSwimlaneItem;

public final class DealsToggleCallback implements Function1 {
    public final Function1 onValue;
    public final ButtonStyleHost source;

    public DealsToggleCallback(ButtonStyleHost source, Function1 onValue) {
        this.onValue = onValue;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean newValue = (Boolean) p1;
        // source is typed as ButtonStyleHost but cast to EnhancedSwimlaneItem, so any other
        // implementation throws ClassCastException before onValue runs.
        onValue.invoke(new DealsViewEvent.TopSwimlaneSwiped(((EnhancedSwimlaneItem) source).state, newValue));
        return Unit.INSTANCE;
    }
}
