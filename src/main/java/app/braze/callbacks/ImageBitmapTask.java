/*
 * Function0 without fields that forwards each invoke to BrazeImageUtils.h() and returns whatever
 * it yields.
 */
package app.braze.callbacks;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageBitmapTask implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeImageUtils.h();
    }
}
