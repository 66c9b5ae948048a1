/*
 * Wraps one captured object as a no-argument function. Selector 0 passes it as an Application to
 * getMessageVersion.A1. Any other selector keeps an e0.v2_2 owner's d0.a_2 node, held in field u,
 * in step with whether V0.i_2.a finds a C5_2 value for F5_2.a. When the lookup finds nothing, any
 * held node is passed to a2 and u is cleared. When it finds a value and u is empty, a new node is
 * built and stored. Repeated invokes with the same lookup result change nothing after the first.
 */
package app.lambda;

import app.lambda.getMessageVersion;

public final class ApplicationOrSurveyThunk implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final java.lang.Object captured;

    public ApplicationOrSurveyThunk(java.lang.Object arg0, int sel) {
        this.selector = sel;
        this.captured = arg0;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.selector) {
            case 0: return getMessageVersion.A1((android.app.Application) this.captured);
            default:
                e0.v2_2 owner = (e0.v2_2) this.captured;
                if ((app.ui.content.C5_2) V0.i_2.a(owner, app.ui.content.F5_2.a) == null) {
                    // No configuration present: detach the current node, if any
                    d0.a_2 loadingState = owner.u;
                    if (loadingState != null) {
                        owner.a2(loadingState);
                    }
                    // Clearing u lets the else-if branch build a fresh node the next time a value
                    // is present.
                    owner.u = null;
                } else if (owner.u == null) {
                    e0.u2_2 ownerProducer = new e0.u2_2(owner);
                    // The node's callback is an ApplicationOrSurveyFlagThunk on the same owner
                    // with selector 1, so it takes that class's non-Application branch.
                    kotlin.jvm.functions.Function0 function0 = new app.lambda.ApplicationOrSurveyFlagThunk(owner, 1);
                    C.m_2 leftJustifiedIcon = owner.q;
                    boolean rFlag = owner.r;
                    float sValue = owner.s;
                    w.W0_2<java.lang.Float> animationSpec = d0.h_2.a;
                    // Receives the owner's q, r and s as read now, an e0.u2_2 wrapping the owner,
                    // and the callback built above.
                    d0.a_2 loadingState2 = new d0.a_2(leftJustifiedIcon, rFlag, sValue, ownerProducer, function0);
                    // Z1 is called before u is assigned, so u only ever refers to a node that has
                    // already been passed to Z1.
                    owner.Z1(loadingState2);
                    owner.u = loadingState2;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
