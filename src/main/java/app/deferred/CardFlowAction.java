/*
 * Runs one of three actions on a captured object, chosen by id. Id 0 returns m1_2.d of a String.
 * Id 1 reports whether the captured AccountViewModel's feature flags enable
 * NEW_PRIME_CANCELLATION_FLOW. Any other id works on the node that k_2.f derives from a captured
 * r_2.
 */
package app.deferred;

import V0.k_2;

import X.r_2;

import account.ui.AccountViewModel;

import app.core.m1_2;

import featureflags.BooleanFeatureFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardFlowAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CardFlowAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return m1_2.d((String) this.f$0);
            case 1:
                return ((AccountViewModel) this.f$0).featureFlags.isEnabled(BooleanFeatureFlag.NEW_PRIME_CANCELLATION_FLOW);
            default:
                V0.H_2 node = k_2.f((r_2) this.f$0);
                // The node is passed to l only while its u flag is false; when u is true nothing
                // is done and Unit is still returned.
                if (!node.u) {
                    V0.L_2.a(node).l(node);
                }
                return Unit.INSTANCE;
        }
    }
}
