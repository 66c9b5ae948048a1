/*
 * Payload-free Function0 whose kind selects a supplier: 0 returns u5_2.h(), and any other value
 * returns BrazeConfigurationProvider.u().
 */
package app.deferred;

import app.core.u5_2;

import com.braze.configuration.BrazeConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class ConfigThunk implements Function0 {
    public final int kind;

    public ConfigThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return u5_2.h();
            // Any kind other than 0, negatives included, ends up here.
            default:
                return BrazeConfigurationProvider.u();
        }
    }
}
