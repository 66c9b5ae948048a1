/*
 * A composable callback that re-invokes BadgesSectionCard with the stored section and modifier.
 * Its changed argument must be an Integer, but its value is not read.
 */
package badges;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgesContentLambda2 implements Function2 {
    public final BadgesSection owner;
    public final Modifier composition;

    public BadgesContentLambda2(BadgesSection owner, Modifier composition, int ignored) {
        this.owner = owner;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags handed on are l1_2.a(1) on every call, independent of both changed and the
        // constructor's int.
        int changedFlags = l1_2.a(1);
        BadgesComposables.BadgesSectionCard(owner, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
