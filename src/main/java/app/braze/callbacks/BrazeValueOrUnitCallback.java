package app.braze.callbacks;

import com.braze.support.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.basket.ui.PrimeBannerEvent;

/**
 * Kind 0 returns what c_2.c gives for the target. Any other kind needs a Function1, which receives
 * PelleRenActionClick and yields Unit.
 */
public final class BrazeValueOrUnitCallback implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeValueOrUnitCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.c(this.target);
            default:
                ((Function1) this.target).invoke(PrimeBannerEvent.PelleRenActionClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
