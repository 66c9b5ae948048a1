/*
 * Content function that renders ProductsScreenKt.ProductsSheet with the stored view state,
 * ImpressionScrollListener, action callback and Modifier2.
 */
package app.orderagain;

import app.preload.ImpressionScrollListener;
import composeruntime.ChangedFlags;
import composeruntime.Composer;
import composeui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambdaWithItems implements Function2 {
    public final OrderAgainViewState scope;
    public final ImpressionScrollListener items;
    public final Function1 onAction;
    public final Modifier2 viewModel;
    public final int flags;

    public ContentSlotLambdaWithItems(OrderAgainViewState state, ImpressionScrollListener items, Function1 key, Modifier2 key2, int key3) {
        this.scope = state;
        this.items = items;
        this.onAction = key;
        this.viewModel = key2;
        this.flags = key3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The stored flags are OR-ed with 1 before ChangedFlags.update, so
        // flags 0 gives update(1) and flags 4 gives update(5).
        int changed = ChangedFlags.update(this.flags | 1);
        ProductsScreenKt.ProductsSheet(scope, items, onAction, viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
