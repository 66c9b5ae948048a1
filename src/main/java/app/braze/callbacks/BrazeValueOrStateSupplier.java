package app.braze.callbacks;

import app.core.s1_2;

import com.braze.support.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.basket.ui.PrimeBannerEvent;

/**
 * There are three branches. Kind 0 takes any target, kind 1 needs an s1_2, and every other value
 * needs a Function1 that receives PelleRenDismiss.
 */
public final class BrazeValueOrStateSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public BrazeValueOrStateSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return c_2.d(this.target);
            case 1:
                return s1_2.d((s1_2) this.target);
            default:
                ((Function1) this.target).invoke(PrimeBannerEvent.PelleRenDismiss.INSTANCE);
                // The listener's own result is dropped and Unit is returned instead.
                return Unit.INSTANCE;
        }
    }
}
