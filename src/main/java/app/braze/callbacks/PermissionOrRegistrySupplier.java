/*
 * Function0 whose fixed kind selects PermissionUtils.d() for 0 or r_2.g() for any other value.
 */
package app.braze.callbacks;

import app.core.r_2;

import com.braze.support.PermissionUtils;

import kotlin.jvm.functions.Function0;

public final class PermissionOrRegistrySupplier implements Function0 {
    public final int kind;

    public PermissionOrRegistrySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PermissionUtils.d();
            default:
                return r_2.g();
        }
    }
}
