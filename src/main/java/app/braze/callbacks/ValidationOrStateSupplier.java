/*
 * Function0 whose fixed kind selects ValidationUtils.b() for 0 or s1_2.k() for any other value,
 * such as 1 or -1.
 */
package app.braze.callbacks;

import app.core.s1_2;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class ValidationOrStateSupplier implements Function0 {
    public final int kind;

    public ValidationOrStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValidationUtils.b();
            default:
                return s1_2.k();
        }
    }
}
