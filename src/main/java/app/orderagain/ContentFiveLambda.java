/*
 * Content function that renders ProductsScreen on the given Composer with a stored view model, an
 * ImpressionScrollListener and three Function1 callbacks.
 */
package app.orderagain;

import app.preload.ImpressionScrollListener;
import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentFiveLambda implements Function2 {
    public final OrderAgainViewModel state;
    public final ImpressionScrollListener items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onRetry;

    /**
     * The trailing int is not stored; the callbacks are passed on in constructor order as
     * onSelect, onDismiss and onRetry.
     */
    public ContentFiveLambda(OrderAgainViewModel config, ImpressionScrollListener state, Function1 key, Function1 key2, Function1 key3, int key4) {
        this.state = config;
        this.items = state;
        this.onSelect = key;
        this.onDismiss = key2;
        this.onRetry = key3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored in favor of ChangedFlags.update(1).
        int changed = ChangedFlags.update(1);
        ProductsScreenKt.ProductsScreen(state, items, onSelect, onDismiss, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
