/*
 * Function0 that returns the result of one of three static calls, picked by the kind fixed at
 * construction; nothing is cached, so each invoke calls again.
 */
package app.braze.callbacks;

import app.core.sc_2;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.support.c_2;

import kotlin.jvm.functions.Function0;

public final class BrazeOrHtmlMessageSupplier implements Function0 {
    public final int kind;

    public BrazeOrHtmlMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.a();
            case 1:
                return sc_2.b();
            // Any kind besides 0 and 1, negatives included, ends here.
            default:
                return InAppMessageHtmlBase.m();
        }
    }
}
