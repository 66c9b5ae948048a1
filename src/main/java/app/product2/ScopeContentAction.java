package app.product2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a TrackingEvent.Detail built from the tile's sku and tracking origin to the callback.
public final class ScopeContentAction implements Function0 {
    public final Function1 content;
    public final ProductTileState scope;

    public ScopeContentAction(Function1 content, ProductTileState scope) {
        this.content = content;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // sku and trackingOrigin are read from scope on every call, so each invocation sends a new
        // Detail with the values current at that moment.
        this.content.invoke(new TrackingEvent.Detail(this.scope.getSku(), this.scope.getTrackingOrigin()));
        return Unit.INSTANCE;
    }
}
