/*
 * Function0 that maps a fixed kind onto one of three static calls that take no arguments, and
 * returns whatever that call gives.
 */
package app.braze.callbacks;

import app.core.s1_2;

import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.support.c_2;

import kotlin.jvm.functions.Function0;

public final class BrazeUtilsOrInAppControlSupplier implements Function0 {
    public final int kind;

    public BrazeUtilsOrInAppControlSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.b();
            case 1:
                return s1_2.q();
            // Reached by any kind other than 0 or 1.
            default:
                return InAppMessageControl.l();
        }
    }
}
