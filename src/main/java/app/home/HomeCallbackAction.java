/*
 * A no-argument callback that sends one fixed event to one of two receivers. It sends a retry
 * intent to a HomeFragment's view model, or a close-clicked story event to a Function1, depending
 * on type.
 */
package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;
import com.melvotec.consumer.feature.home.HomeIntent;
import com.melvotec.consumer.feature.story.StoryEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeCallbackAction implements Function0 {
    // 0: target is a HomeFragment, otherwise a Function1 receiving story events
    public final int type;
    public final Object target;

    /**
     * The int is stored as given. Any value other than 0, not only 1, takes the story-event
     * branch, and target must then be a Function1.
     */
    public HomeCallbackAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((HomeFragment) target).getViewModel().onEvent(HomeIntent.RetryIntent.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke(StoryEvent.OnCloseClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
