/*
 * Function0 without fields that delegates each invoke to BrazeFileUtils.a() and returns its result
 * unchanged.
 */
package app.braze.callbacks;

import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class FileLocationTask implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeFileUtils.a();
    }
}
