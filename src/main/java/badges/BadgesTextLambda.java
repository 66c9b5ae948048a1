/*
 * A composable callback that re-invokes BadgesMessage with the stored text and modifier. The flags
 * are l1_2.a(1) on every call, and changed must be an Integer but is otherwise ignored.
 */
package badges;

import h0.Composer;
import h0.l1_2;
import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgesTextLambda implements Function2 {
    public final String text;
    public final Modifier composition;

    public BadgesTextLambda(String text, Modifier composition, int ignored) {
        this.text = text;
        this.composition = composition;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        int changedFlags = l1_2.a(1);
        BadgesComposables.BadgesMessage(text, composition, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
