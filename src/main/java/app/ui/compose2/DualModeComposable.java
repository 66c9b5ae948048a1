/*
 * Restart lambda shared by two composables, chosen by the constructor that ran. The
 * HelpCenterProductsViewState constructor sets kind 0 and re-renders StateContent. The String
 * constructor sets kind 1 and re-renders a BackToolbar with that title. Both branches pass
 * this.flags with the low bit set through updateChangedFlags, so the callee is told the call is
 * forced; changedArg is ignored.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.helpcenter.state.HelpCenterProductsViewState;
import app.ui.modifier.Modifier2;
import app.ui2.ToolbarKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeComposable implements Function2 {
    public final int kind;
    public final Object subject;
    /**
     * Typed as Function so it can hold either the Function1 action of kind 0 or the Function0 back
     * callback of kind 1. Invoke casts it to match the kind.
     */
    public final Function callback;
    public final Modifier2 modifier;
    public final int flags;

    /**
     * Sets kind 1, so invoke treats subject as the toolbar title and callback as a Function0.
     */
    public DualModeComposable(int flags, String subject, Function0 callback, Modifier2 modifier) {
        this.kind = 1;
        this.subject = subject;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = this.kind;
        Function function = this.callback;
        Object currentSubject = this.subject;
        switch (currentKind) {
            case 0:
                HelpCenterProductsViewState helpCenterProductsViewState = (HelpCenterProductsViewState) currentSubject;
                Function1 function1 = (Function1) function;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ScreenComposables.StateContent(helpCenterProductsViewState, this.modifier, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                String title = (String) currentSubject;
                Function0 function0 = (Function0) function;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // BackToolbar takes the flags first and the modifier last, unlike StateContent.
                // For example, flags 6 is sent as 7.
                ToolbarKt.BackToolbar(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer2, title, function0, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0, so invoke casts subject to HelpCenterProductsViewState and callback to
     * Function1.
     */
    public DualModeComposable(HelpCenterProductsViewState subject, Modifier2 modifier, Function1 callback, int flags) {
        this.kind = 0;
        this.subject = subject;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }
}
