/*
 * Function0 that returns one of three static results, chosen by its constructor-fixed kind; each
 * invoke calls afresh and caches nothing.
 */
package app.braze.callbacks;

import app.core.sc_2;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.support.c_2;

import kotlin.jvm.functions.Function0;

public final class BrazeOrHtmlMessageSupplierB implements Function0 {
    public final int kind;

    public BrazeOrHtmlMessageSupplierB(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.d();
            case 1:
                return sc_2.c();
            // Kinds other than 0 and 1, such as 2 or -1, fall here.
            default:
                return InAppMessageHtmlBase.l();
        }
    }
}
