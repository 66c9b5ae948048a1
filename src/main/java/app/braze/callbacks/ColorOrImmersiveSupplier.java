/*
 * Function0 that returns either g_2.c() or InAppMessageImmersiveBase.o(), chosen by the kind given
 * to the constructor.
 */
package app.braze.callbacks;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.support.g_2;

import kotlin.jvm.functions.Function0;

public final class ColorOrImmersiveSupplier implements Function0 {
    public final int kind;

    public ColorOrImmersiveSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return g_2.c();
            // Any kind except 0 selects this branch.
            default:
                return InAppMessageImmersiveBase.o();
        }
    }
}
