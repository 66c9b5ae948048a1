package app.braze.callbacks;

import com.braze.support.ValidationUtils;

import app.ui.content.n2_2;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 falls to the default branch, so unknown kinds are never rejected.
        switch (this.kind) {
            case 0:
                return ValidationUtils.k();
            default:
                // Reads e0.o_2.a so that class is initialized before n2_2.a is returned.
                float initValue = e0.o_2.a;
                return n2_2.a;
        }
    }
}
