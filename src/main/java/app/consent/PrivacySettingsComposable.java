/*
 * Content function that renders PrivacyConsentScreenWithViewModel for the stored
 * PrivacySettingsViewModel on the given Composer.
 */
package app.consent;

import composeruntime.ChangedFlags;
import composeruntime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrivacySettingsComposable implements Function2 {
    public final PrivacySettingsViewModel state;

    /**
     * The int argument is not kept.
     */
    public PrivacySettingsComposable(PrivacySettingsViewModel modifier, int key) {
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored; ChangedFlags.update(1) supplies the mask passed on.
        int changed = ChangedFlags.update(1);
        PrivacyConsentScreenKt.PrivacyConsentScreenWithViewModel(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
