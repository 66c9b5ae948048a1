/*
 * Content function that renders ProductsScreenKt.ProductsContent with the stored view state,
 * ImpressionScrollListener, action callback and Modifier2 on the given Composer.
 */
package app.orderagain;

import app.preload.ImpressionScrollListener;
import composeruntime.ChangedFlags;
import composeruntime.Composer;
import composeui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambdaWithViewModel implements Function2 {
    public final OrderAgainViewState scope;
    public final ImpressionScrollListener items;
    public final Function1 onAction;
    public final Modifier2 viewModel;

    /**
     * The trailing int is discarded, so unlike ContentSlotLambdaWithItems no stored flags reach
     * the call.
     */
    public ContentSlotLambdaWithViewModel(OrderAgainViewState state, ImpressionScrollListener items, Function1 key, Modifier2 key2, int key3) {
        this.scope = state;
        this.items = items;
        this.onAction = key;
        this.viewModel = key2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored; ChangedFlags.update(1) is passed on.
        int changed = ChangedFlags.update(1);
        ProductsScreenKt.ProductsContent(scope, items, onAction, viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
