/*
 * Re-invokes BenefitRows with the captured list, forwarding ChangedFlags.update(1) instead of the
 * incoming mask, which is only null-checked. The constructor's changed argument is not stored, so
 * each call passes the same list and the same flags.
 */
package app.mivivia;

import com.melvotec.consumer.feature.mivivia.MiviViaScreenKt;

import immutable.ImmutableList;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmStateLambda implements Function2 {
    public final /* synthetic */ ImmutableList $benefits;

    public ConfirmStateLambda(ImmutableList immutableList, int changed) {
        super();
        this.$benefits = immutableList;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int changedFlags = ChangedFlags.update(1);
        MiviViaScreenKt.BenefitRows(this.$benefits, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
