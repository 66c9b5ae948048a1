/*
 * Builds the delete-account screen for one composition pass: a container node, a back toolbar, the
 * content area driven by the current view state, and the confirmation dialog. Each of the four
 * callbacks is cached through the composer. It is rebuilt only when composer.A(viewModel) is true
 * or the stored value equals q_2.a_2.a; otherwise the earlier object is reused. The state holder
 * is read twice, once for the content and once for the dialog flag.
 */
package app.deleteaccount;

import E.D_2;
import E.F_2;
import E.Z1_2;

import V0.H_2$a;

import app.ui2.ToolbarKt;

import h0.D0_2;
import h0.b1_2;
import h0.d2_2;
import h0.j2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class DeleteAccountScreenContent implements Function2 {
    public final DeleteAccountViewModel $viewModel;
    public final d2_2 $state$delegate;

    public DeleteAccountScreenContent(D0_2 stateDelegate, DeleteAccountViewModel deleteAccountViewModel) {
        this.$state$delegate = stateDelegate;
        this.$viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int changed = (Integer) changedArg;
        // When composer.q returns false, nothing below is built and only composer.F() runs.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            v0.l_2 modifier = Z1_2.d(v0.l_2.a_2.a);
            F_2 measurePolicy = D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.m());
            b1_2 localMap = composer.o();
            v0.l_2 materializedModifier = v0.i_2.c(composer, modifier);
            H_2$a nodeFactory = V0.g_2.a_2.b_4;
            // If h0.m_2.a() returns, throw null raises NullPointerException, so the node steps
            // below never run while composer.k() is null.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            // Emit the container node and apply its policy, locals and modifier
            composer.D();
            // composer.f() chooses between composer.E(nodeFactory) and composer.p(). The j2_2
            // calls that follow run in both cases.
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            // Each of the five j2_2 calls uses its own V0.g_2.a_2 key: the measure policy, the
            // local map, the key hash, one call with no value, then the materialized modifier.
            j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4);
            j2_2.c(composer, localMap, V0.g_2.a_2.f_4);
            j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j);
            j2_2.b(composer, V0.g_2.a_2.k);
            j2_2.c(composer, materializedModifier, V0.g_2.a_2.d_4);
            String title = b1.e_2.a(composer, 2131952208);
            DeleteAccountViewModel deleteAccountViewModel = this.$viewModel;
            boolean viewModelChanged = composer.A(deleteAccountViewModel);
            Object rememberedValue = composer.y();
            // The toolbar callback is a ViewModelEventLambda, which sends DismissEvent, not
            // BackEvent.
            if (viewModelChanged || rememberedValue == q_2.a_2.a) {
                rememberedValue = new ViewModelEventLambda(deleteAccountViewModel);
                composer.r(rememberedValue);
            }
            ToolbarKt.BackToolbar(0, composer, title, (Function0) rememberedValue, null);
            d2_2 state = this.$state$delegate;
            DeleteAccountViewState value = (DeleteAccountViewState) state.getValue();
            DeleteAccountViewModel deleteAccountViewModel2 = this.$viewModel;
            boolean viewModelChanged2 = composer.A(deleteAccountViewModel2);
            Object rememberedValue2 = composer.y();
            if (viewModelChanged2 || rememberedValue2 == q_2.a_2.a) {
                // The forwarder is built with the view model as receiver and the onEvent name and
                // signature. It must implement Function1, or the cast below throws
                // ClassCastException.
                EventForwarder kFunction = new EventForwarder(1, deleteAccountViewModel2, DeleteAccountViewModel.class, "onEvent", "onEvent(Lcom/melvotec/consumer/feature/userdeleteaccount/DeleteAccountViewEvent;)V", 0);
                composer.r(kFunction);
                rememberedValue2 = kFunction;
            }
            Function1 onEvent = (Function1) ((KFunction) rememberedValue2);
            DeleteAccountComposablesKt.DeleteAccountContent(value, onEvent, composer, 8);
            composer.s();
            // The holder is read again instead of reusing value, so the dialog flag reflects the
            // state at this point.
            boolean showConfirmation = ((DeleteAccountViewState) state.getValue()).showConfirmation;
            DeleteAccountViewModel deleteAccountViewModel3 = this.$viewModel;
            boolean viewModelChanged3 = composer.A(deleteAccountViewModel3);
            Object rememberedValue3 = composer.y();
            if (viewModelChanged3 || rememberedValue3 == q_2.a_2.a) {
                rememberedValue3 = new DeleteAccountClickLambda(deleteAccountViewModel3);
                composer.r(rememberedValue3);
            }
            Function0 onClick = (Function0) rememberedValue3;
            DeleteAccountViewModel deleteAccountViewModel4 = this.$viewModel;
            boolean viewModelChanged4 = composer.A(deleteAccountViewModel4);
            Object rememberedValue4 = composer.y();
            if (viewModelChanged4 || rememberedValue4 == q_2.a_2.a) {
                rememberedValue4 = new ConfirmDeleteLambda(deleteAccountViewModel4);
                composer.r(rememberedValue4);
            }
            // The dialog receives the flag, then the BackEvent callback, then the CancelEvent
            // callback, in that order.
            DeleteAccountComposablesKt.DeleteAccountDialog(showConfirmation, onClick, (Function0) rememberedValue4, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

}
