/*
 * Function0 whose fixed kind selects ValidationUtils.e() for 0 or s1_2.e() for any other value,
 * such as 1 or -1.
 */
package app.braze.callbacks;

import app.core.s1_2;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class ValidationOrStateSupplierB implements Function0 {
    public final int kind;

    public ValidationOrStateSupplierB(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValidationUtils.e();
            default:
                return s1_2.e();
        }
    }
}
