/*
 * Function0 with two modes. Kind 0 passes NavTabsIntroBannerDismissed to a Function1 target. Any
 * other kind takes a p8_2 target and, only when c8_2.r returns true for it, calls c with g() minus
 * 12.
 */
package app.deals.ui;

import app.ui.content.c8_2;
import app.ui.content.p8_2;

import com.melvotec.consumer.feature.deals.DealsViewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DealsDismissAction implements Function0 {
    public final int kind;
    public final Object target;

    public DealsDismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 onDismiss = (Function1) target;
                onDismiss.invoke(DealsViewEvent.NavTabsIntroBannerDismissed.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                p8_2 scrollState = (p8_2) target;
                boolean isVisible = c8_2.r(scrollState);
                if (isVisible) {
                    // For example, if g() returns 40, c receives 28. No lower bound is applied, so
                    // a g() below 12 gives a negative argument.
                    scrollState.c(scrollState.g() - 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
