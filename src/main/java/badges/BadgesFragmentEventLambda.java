/*
 * Casts each event it receives to BadgeEvent, forwards it to the fragment's view model, and
 * returns Unit.
 */
package badges;

import com.melvotec.consumer.feature.badges.BadgesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BadgesFragmentEventLambda implements Function1 {
    public final BadgesFragment fragment;

    public BadgesFragmentEventLambda(BadgesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        BadgeEvent badgeEvent = (BadgeEvent) event;
        // Asks the fragment for its view model on every event, not once at construction.
        fragment.getViewModel().onEvent(badgeEvent);
        return Unit.INSTANCE;
    }
}
