/*
 * Adapts the Ready state and five callbacks into a composable block. invoke forwards them to
 * ReadyContent together with the composer cast from its first argument. The second argument is
 * ignored.
 */
package app.valvolix.ui;

import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Function2 wywołujący ValvoLixComposables.ReadyContent ze stanem Ready i callbackami.
public final class FormComposableBlock implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onAmountChanged;
    public final Function1 onQuantityChanged;
    public final Function1 onSelect;
    public final ValvoLixState.Ready state;
    public final Function0 onConfirm;

    /**
     * The parameters come in the order ReadyContent takes them: state, onConfirm,
     * onQuantityChanged, onSelect, onDismiss, onAmountChanged. The assignments below run in
     * another order, so only the names match each argument to its field. Two Function0 and three
     * Function1 values share types, so a swap would still compile.
     */
    public FormComposableBlock(ValvoLixState.Ready state, Function0 onConfirm, Function1 onQuantityChanged,
                       Function1 onSelect, Function0 onDismiss, Function1 onAmountChanged, int dummy) {
        this.onDismiss = onDismiss;
        this.onAmountChanged = onAmountChanged;
        this.onQuantityChanged = onQuantityChanged;
        this.onSelect = onSelect;
        this.state = state;
        this.onConfirm = onConfirm;
    }

    @Override public Object invoke(Object composer, Object arg) {
        ValvoLixComposables.ReadyContent(state, onConfirm, onQuantityChanged, onSelect,
                onDismiss, onAmountChanged, (h0.q_2) composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
