/*
 * Function0 without fields that returns PermissionUtils.g() on every invoke.
 */
package app.braze.callbacks;

import com.braze.support.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionVersionTask implements Function0 {
    @Override
    public final Object invoke() {
        return PermissionUtils.g();
    }
}
