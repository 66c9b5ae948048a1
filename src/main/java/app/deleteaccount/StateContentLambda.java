/*
 * A two-argument composable callback whose constructors fix the kind. The first constructor stores
 * a view state and an event function and re-invokes DeleteAccountContent. The second stores a key
 * array and a state holder and passes a cached f_2 callback to v1_2.a. Both fields are typed
 * Object, so invoke casts them back according to kind.
 */
package app.deleteaccount;

import app.compose.material.v1_2;

import androidx.compose.ui.tooling.PreviewActivity;

import h0.B0_2;
import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.f_2;

public final class StateContentLambda implements Function2 {
    public final Object first;

    public final Object second;

    public final int kind;

    public StateContentLambda(DeleteAccountViewState deleteAccountViewState, Function1 function1, int i) {
        // Kind 0 keeps the view state in first and the event function in second.
        this.kind = 0;
        this.first = deleteAccountViewState;
        this.second = function1;
    }

    public StateContentLambda(B0_2 state, Object[] keys) {
        // The keys go in first and the state in second, the reverse of the parameter order.
        this.kind = 1;
        this.first = keys;
        this.second = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer;
        switch(kind) {
            case 0: {
                composer = (q_2)composerArg;
                ((Integer)changedArg).intValue();
                // l1_2.a receives 9 whatever changed value arrives.
                DeleteAccountComposablesKt.DeleteAccountContent((DeleteAccountViewState)this.first, (Function1)this.second, composer, l1_2.a(9));
                return Unit.INSTANCE;
            }
            default: {
                Object[] keys = (Object[])this.first;
                B0_2 state = (B0_2)this.second;
                composer = (q_2)composerArg;
                int changed = (Integer)changedArg;
                int previewField = PreviewActivity.b;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The f_2 callback is rebuilt only when composer.A(keys) is true or the stored
                    // value is q_2.a_2.a. Otherwise the earlier callback is reused, still holding
                    // the state and keys it was built with.
                    boolean keysChanged = composer.A(keys);
                    Object rememberedValue = composer.y();
                    if (keysChanged || rememberedValue == q_2.a_2.a) {
                        rememberedValue = new f_2(state, keys);
                        composer.r(rememberedValue);
                    }
                    v1_2.a((Function0) rememberedValue, null, null, 0L, 0L, null, composer, 6);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
