/*
 * Content function that renders ProductsScreenKt.ProductsPage with a stored HeaderModel, two
 * Function0 callbacks and a Modifier2.
 */
package app.orderagain;

import app.ui2.HeaderModel;
import composeruntime.ChangedFlags;
import composeruntime.Composer;
import composeui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoutingContentLambda implements Function2 {
    public final HeaderModel viewModelState;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Modifier2 viewModel;
    public final int flags;

    /**
     * The arguments are stored in order as viewModelState, onBack, onRetry, viewModel and flags.
     */
    public RoutingContentLambda(HeaderModel modifier, Function0 key, Function0 key2, Modifier2 key3, int key4) {
        this.viewModelState = modifier;
        this.onBack = key;
        this.onRetry = key2;
        this.viewModel = key3;
        this.flags = key4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored; the stored flags OR 1 go to ChangedFlags.update, so flags 4 gives
        // update(5).
        int changed = ChangedFlags.update(this.flags | 1);
        ProductsScreenKt.ProductsPage(this.viewModelState, this.onBack, this.onRetry, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
