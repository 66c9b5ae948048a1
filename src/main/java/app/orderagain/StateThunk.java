/*
 * Zero-argument callback chosen by kind. Kind 0 sends OnRecentProductsFooterClicked to a Function1
 * source and returns Unit; any other kind returns the RenderResult held in a RenderHost's
 * lazyResult.
 */
package app.orderagain;

import rendering.RenderResult;
import ui.conversation.render.RenderHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateThunk implements Function0 {
    public final int kind;
    public final Object source;

    public StateThunk(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) source).invoke(OnRecentProductsFooterClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Reads lazyResult's value on each call and casts it to RenderResult, which throws
                // ClassCastException for any other type.
                return (RenderResult) ((RenderHost) source).lazyResult.getValue();
            }
        }
    }
}
