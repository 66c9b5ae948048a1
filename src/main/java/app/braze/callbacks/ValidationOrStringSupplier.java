/*
 * Function0 that passes one stored String to ValidationUtils.l for kind 0 or to s1_2.b for any
 * other kind, and returns that result.
 */
package app.braze.callbacks;

import app.core.s1_2;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class ValidationOrStringSupplier implements Function0 {
    /**
     * The same value goes unchanged to whichever call is chosen.
     */
    public final String value;
    public final int kind;

    public ValidationOrStringSupplier(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ValidationUtils.l(this.value);
            default:
                return s1_2.b(this.value);
        }
    }
}
