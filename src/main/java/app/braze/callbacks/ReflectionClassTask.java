/*
 * Function0 without fields that returns ReflectionUtils.g() on every invoke.
 */
package app.braze.callbacks;

import com.braze.support.ReflectionUtils;

import kotlin.jvm.functions.Function0;

public final class ReflectionClassTask implements Function0 {
    @Override
    public final Object invoke() {
        return ReflectionUtils.g();
    }
}
