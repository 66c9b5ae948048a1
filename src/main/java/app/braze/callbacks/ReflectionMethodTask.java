/*
 * Function0 without fields that returns ReflectionUtils.e() on every invoke.
 */
package app.braze.callbacks;

import com.braze.support.ReflectionUtils;

import kotlin.jvm.functions.Function0;

public final class ReflectionMethodTask implements Function0 {
    @Override
    public final Object invoke() {
        return ReflectionUtils.e();
    }
}
