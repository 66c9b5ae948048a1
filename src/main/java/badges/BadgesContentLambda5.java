/*
 * A composable callback that re-invokes BadgeSection with the stored empty state, action and
 * modifier.
 */
package badges;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BadgesContentLambda5 implements Function2 {
    public final BadgesEmptyState owner;
    public final Function0 action;
    public final Modifier composition;

    public BadgesContentLambda5(BadgesEmptyState owner, Function0 action, Modifier composition, int ignored) {
        this.owner = owner;
        this.action = action;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags are built from the fixed value 385 on every call. Neither changed nor the
        // constructor's int affects them.
        int changedFlags = l1_2.a(385);
        BadgesComposables.BadgeSection(owner, action, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
