/*
 * Content function that renders ProductsScreenKt.TopBar with a remembered ClickDispatchThunk. The
 * back click sent through onAction therefore keeps the same Function0 across recompositions until
 * onAction changes.
 */
package app.orderagain;

import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final OrderAgainViewState scope;
    public final Function1 onAction;

    public ContentSlotLambda(OrderAgainViewState value, Function1 owner) {
        this.scope = value;
        this.onAction = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (int) changedArg;
        // Composes only when shouldExecute allows, based on bit 0 of changed and whether its low
        // two bits equal 2; otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Throws NullPointerException if scope is null; its value is otherwise unused.
            scope.getClass();
            Function1 onAction = this.onAction;
            boolean actionChanged = composer.changed(onAction);
            Object next = composer.rememberedValue();
            // A new thunk is built and stored when onAction differs from the last composition or
            // nothing has been remembered yet; otherwise the remembered one is reused.
            if (actionChanged || next == Composer.ComposerCompanion.ComposerEmpty) {
                next = new ClickDispatchThunk(onAction);
                composer.updateRememberedValue(next);
            }
            ProductsScreenKt.TopBar((Function0) next, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
