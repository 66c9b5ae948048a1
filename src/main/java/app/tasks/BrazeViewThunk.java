/*
 * Zero-argument function that returns InAppMessageViewUtils.c when kind is 0 and Braze.F1 for any
 * other kind.
 */
package app.tasks;

import com.braze.Braze;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeViewThunk implements Function0 {
    public final int kind;

    public BrazeViewThunk(int kind) {
        super();
        this.kind = kind;
    }

    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0: {
                result = InAppMessageViewUtils.c();
                break;
            }
            default: {
                result = Braze.F1();
            }
        }
        return result;
    }
}
