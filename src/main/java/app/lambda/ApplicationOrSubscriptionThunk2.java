/*
 * Adapts one captured object to a no-argument function. The stored selector and object are read
 * only inside invoke, so a mismatched pair surfaces there and not at construction.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrSubscriptionThunk2 implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrSubscriptionThunk2(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        // Selector 0 expects an Application, 1 an f0.o1_2$b value provider, and any other value a
        // MiviViaViewModel that receives CloseEvent.
        switch (this.selector) {
            case 0: return getMessageVersion.n1((android.app.Application) this.captured);
            case 1:
                f0.o1_2$b sliderValueProvider = (f0.o1_2$b) this.captured;
                float min = f0.o1_2.f;
                float max = f0.o1_2.g;
                // The provider's current float and the bounds f0.o1_2.f and f0.o1_2.g are passed
                // to w1.d_2.b, whose result is wrapped in u1.g_2. The provider is read again on
                // each invoke, so the result follows its latest value.
                float sizeDp = w1.d_2.b(min, max, sliderValueProvider.invoke());
                return new u1.g_2(sizeDp);
            default:
                ((com.melvotec.consumer.feature.mivivia.MiviViaViewModel) this.captured)
                        .onEvent(com.melvotec.consumer.feature.mivivia.MiviViaEvent.CloseEvent.INSTANCE);
                // CloseEvent goes through onEvent, and Unit is returned in place of any result.
                return kotlin.Unit.INSTANCE;
        }
    }
}
