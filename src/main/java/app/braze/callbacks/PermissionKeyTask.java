/*
 * Function0 without fields that returns PermissionUtils.k() on every invoke.
 */
package app.braze.callbacks;

import com.braze.support.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionKeyTask implements Function0 {
    @Override
    public final Object invoke() {
        return PermissionUtils.k();
    }
}
