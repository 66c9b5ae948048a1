/*
 * Repeats a PreferencesSection call with a preferences state, translations, an enabled flag and a
 * change callback, all captured at construction, each time it runs with a new q_2.
 */
package app.accountdetails;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsScreenKt;
import com.melvotec.consumer.feature.accountdetails.PreferencesState;

import translations.PreferencesTranslations;

public final class ToggleLambda implements Function2 {

    public final PreferencesState viewModel;

    public final PreferencesTranslations state;

    /**
     * Passed through as is; this object never changes it after construction.
     */
    public final boolean enabled;

    public final Function1 onChange;

    public final int flags;

    public ToggleLambda(PreferencesState viewModel, PreferencesTranslations state,
                        boolean enabled, Function1 onChange, int flags) {
        this.viewModel = viewModel;
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final q_2 composer = (q_2) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // Bit 0 is forced on in the stored flags before l1_2.a: flags 6 becomes 7, and flags that
        // are already odd pass through unchanged.
        final int flagsValue = l1_2.a(this.flags | 1);
        AccountDetailsScreenKt.PreferencesSection(this.viewModel, this.state, this.enabled, this.onChange, composer, flagsValue);
        return Unit.INSTANCE;
    }

}
