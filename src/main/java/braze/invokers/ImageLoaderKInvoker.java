/*
 * Function0 wrapper that returns the result of DefaultBrazeImageLoader.k() each time it is
 * invoked.
 */
package braze.invokers;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderKInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return DefaultBrazeImageLoader.k();
    }
}
