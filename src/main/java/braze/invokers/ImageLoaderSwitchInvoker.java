/*
 * Two-way callback chosen by kind. Kind 0 passes the target as a String to
 * DefaultBrazeImageLoader.p and returns its result. Any other kind disposes the target as a
 * DisposableHandle and returns Unit.
 */
package braze.invokers;

import com.braze.images.DefaultBrazeImageLoader;

import coroutines.DisposableHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoaderSwitchInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ImageLoaderSwitchInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's type must match the kind, because a mismatch fails the cast only when
        // invoke runs.
        switch (this.kind) {
            case 0:
                return DefaultBrazeImageLoader.p((String) this.target);
            default:
                ((DisposableHandle) this.target).dispose();
                return Unit.INSTANCE;
        }
    }
}
