package app.product2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a TrackingEvent.Detail built from the tile's sku and tracking origin to the callback.
public final class ScopeContentAction2 implements Function0 {
    public final Function1 content;
    public final ProductTileState scope;

    public ScopeContentAction2(Function1 content, ProductTileState scope) {
        this.content = content;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Each call reads scope.sku and scope.trackingOrigin when it runs, not at construction,
        // and builds a fresh Detail.
        this.content.invoke(new TrackingEvent.Detail(scope.getSku(), scope.getTrackingOrigin()));
        return Unit.INSTANCE;
    }
}
