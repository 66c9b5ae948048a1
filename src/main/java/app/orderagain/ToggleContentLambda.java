/*
 * Content function that renders ProductsScreenKt.ProgressBarSection with a stored enabled flag,
 * click callback and Modifier2.
 */
package app.orderagain;

import composeruntime.ChangedFlags;
import composeruntime.Composer;
import composeui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier2 viewModel;

    /**
     * The first int is dropped; the boolean, given last, is stored as enabled.
     */
    public ToggleContentLambda(int key, Function0 key2, Modifier2 key3, boolean key4) {
        this.enabled = key4;
        this.onClick = key2;
        this.viewModel = key3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ChangedFlags.update(1);
        // ProgressBarSection takes the changed mask first and enabled last; changedArg is ignored
        // in favor of ChangedFlags.update(1).
        ProductsScreenKt.ProgressBarSection(changed, composer, onClick, viewModel, enabled);
        return Unit.INSTANCE;
    }
}
