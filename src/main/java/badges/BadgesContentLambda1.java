/*
 * A composable callback that re-invokes BadgesRoute with the stored view model and modifier. It
 * casts changed to Integer, which throws for any other type, and takes nothing else from it.
 */
package badges;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgesContentLambda1 implements Function2 {
    public final BadgesViewModel owner;
    public final Modifier composition;

    public BadgesContentLambda1(BadgesViewModel owner, Modifier composition, int ignored) {
        this.owner = owner;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags passed on are l1_2.a(1) on every call, whatever changed holds.
        int changedFlags = l1_2.a(1);
        BadgesComposables.BadgesRoute(owner, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
