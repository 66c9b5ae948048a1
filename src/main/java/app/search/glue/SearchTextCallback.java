/*
 * Reports a swimlane swipe: given a visibility Boolean, it reads the swimlane name from its
 * source, which must be an EnhancedSwimlaneItem, and sends OnSwimlaneSwiped with that name and the
 * flag to onResult.
 */
package app.search.glue;

import app.layout.ButtonStyleHost;

import com.melvotec.consumer.feature.search.SearchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextCallback implements Function1 {

    public final Function1 onResult;
    public final ButtonStyleHost source;

    public SearchTextCallback(ButtonStyleHost source, Function1 onResult) {
        this.onResult = onResult;
        this.source = source;
    }

    @Override
    public Object invoke(Object visible) {
        boolean isVisible = ((Boolean) visible).booleanValue();
        EnhancedSwimlaneItem item = (EnhancedSwimlaneItem) source;
        String swimlane = item.swimlaneName;
        // A missing name is sent as an empty string, so the event never carries null.
        if (swimlane == null) {
            swimlane = "";
        }
        SearchEvent event = new SearchEvent.OnSwimlaneSwiped(swimlane, isVisible);
        onResult.invoke(event);
        return Unit.INSTANCE;
    }
}
