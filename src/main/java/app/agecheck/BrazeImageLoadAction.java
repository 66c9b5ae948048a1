/*
 * A zero-argument action whose behavior depends on kind. Kind 0 runs the click action of a
 * VerifyButtonParams source. Any other kind passes the source string to DefaultBrazeImageLoader.b
 * and returns that result.
 */
package app.agecheck;

import app.checkout2.VerifyButtonParams;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeImageLoadAction implements Function0 {
    public final int kind;
    public final Object source;

    public BrazeImageLoadAction(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind is fixed at construction, so source must match it: a VerifyButtonParams for 0 and a
        // String otherwise. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((VerifyButtonParams) this.source).clickAction.invoke();
                return Unit.INSTANCE;
            default:
                return DefaultBrazeImageLoader.b((String) this.source);
        }
    }
}
