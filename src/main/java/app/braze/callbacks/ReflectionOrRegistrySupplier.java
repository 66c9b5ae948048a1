/*
 * Function0 whose fixed kind selects ReflectionUtils.f() for 0 or r4_2.a() for any other value,
 * including negatives.
 */
package app.braze.callbacks;

import app.core.r4_2;

import com.braze.support.ReflectionUtils;

import kotlin.jvm.functions.Function0;

public final class ReflectionOrRegistrySupplier implements Function0 {
    public final int kind;

    public ReflectionOrRegistrySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ReflectionUtils.f();
            default:
                return r4_2.a();
        }
    }
}
