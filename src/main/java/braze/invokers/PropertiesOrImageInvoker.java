/*
 * Callback that returns DefaultBrazeImageLoader.j() when kind is 0 and BrazeProperties.b() for any
 * other kind. The value is fetched again on each invoke.
 */
package braze.invokers;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class PropertiesOrImageInvoker implements Function0 {
    public final int kind;

    public PropertiesOrImageInvoker(int kind1) {
        this.kind = kind1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultBrazeImageLoader.j();
            default:
                return BrazeProperties.b();
        }
    }
}
