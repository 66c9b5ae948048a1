/*
 * Stores a sheet state and three callbacks as a two-argument function; invoking it with a composer
 * and an Integer forwards those values to WalletBottomSheetKt.WalletBottomSheet.
 */
package app.card.ui;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletCardsHost implements Function2 {
    public final Function0 onAddNewCard;
    public final v0.l_2 modifier;
    public final Function1 onCardSelected;
    public final WalletBottomSheetState cardsState;
    public final Function0 onBack;

    /**
     * The first Function0 becomes onBack and the second onAddNewCard; both have the same type, so
     * swapping them at a call site compiles and swaps the actions.
     */
    public WalletCardsHost(WalletBottomSheetState walletBottomSheetState, Function0 function0, Function1 function1, Function0 function02, v0.l_2 modifier, int i) {
        this.cardsState = walletBottomSheetState;
        this.onBack = function0;
        this.onCardSelected = function1;
        this.onAddNewCard = function02;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A null second argument fails on unboxing.
        return invoke((h0.q_2) object, ((Integer) object2).intValue());
    }

    private Unit invoke(h0.q_2 composer, int i) {
        WalletBottomSheetKt.WalletBottomSheet(this.cardsState, this.onBack, this.onCardSelected, this.onAddNewCard, this.modifier, composer, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
