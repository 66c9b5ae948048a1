/*
 * Holds an enabled switch, five callbacks, a modifier and flags, and each invoke forwards them all
 * to AccountSettingsScreenKt.LegalSection together with the Composer from the first argument. No
 * field changes after construction, so repeated calls pass the same values.
 */
package app.account;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleGroup implements Function2 {
    public final Function0 onSelectOne;
    public final Function0 onSelectTwo;
    public final Function0 onSelectThree;
    public final Function0 onSelectFour;
    public final Function0 onSelectFive;
    public final int flags;
    public final boolean enabled;
    public final l_2 modifier;

    /**
     * The five callbacks are stored and forwarded in constructor order, so swapping two arguments
     * swaps the positions in which LegalSection receives them.
     */
    public ToggleGroup(boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, l_2 modifier2, int i) {
        this.enabled = z;
        this.onSelectOne = function0;
        this.onSelectTwo = function02;
        this.onSelectThree = function03;
        this.onSelectFour = function04;
        this.onSelectFive = function05;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // enabled goes first and the modifier follows the five callbacks; flags has bit 0 set
        // before l1_2.a, so 6 becomes 7.
        AccountSettingsScreenKt.LegalSection(this.enabled, this.onSelectOne, this.onSelectTwo, this.onSelectThree, this.onSelectFour, this.onSelectFive,
                this.modifier, (Composer) obj, l1_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
