/*
 * Two-mode content function, chosen by the constructor used. Kind 0 is built from a
 * PrivacySettingsManagementActivity and renders the consent screen for that activity's view model.
 * Kind 1 is built from a Modifier2 and renders ConfirmationScreenKt.Messages. owner holds
 * whichever object was passed and is cast back inside invoke.
 */
package app.consent;

import com.melvotec.consumer.feature.consent.management.PrivacySettingsManagementActivity;

import app.checkout.ConfirmationScreenKt;
import composeruntime.ChangedFlags;
import composeruntime.Composer;
import composeui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrivacySettingsContentLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public PrivacySettingsContentLambda(PrivacySettingsManagementActivity config) {
        this.kind = 0;
        this.owner = config;
    }

    /**
     * The int argument is ignored; this constructor always sets kind to 1.
     */
    public PrivacySettingsContentLambda(Modifier2 key, int key2) {
        this.kind = 1;
        this.owner = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                PrivacySettingsManagementActivity activity = (PrivacySettingsManagementActivity) owner;
                Composer composer = (Composer) composerArg;
                // Only kind 0 uses the incoming changed mask.
                int changed = (int) changedArg;
                // Reads the activity's static state; the value itself is unused.
                int requestCode = PrivacySettingsManagementActivity.REQUEST_CODE;
                // Bit 0 of changed, together with whether its low two bits equal 2, decides
                // through shouldExecute whether to compose or skip the group; for example, changed
                // 2 gives shouldExecute(0, false).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The view model is read from the activity's viewModel holder each time this
                    // content composes, and 0 is passed as the changed mask.
                    PrivacySettingsViewModel viewModel = (PrivacySettingsViewModel) activity.viewModel.getValue();
                    PrivacyConsentScreenKt.PrivacyConsentScreenWithViewModel(viewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Modifier2 content = (Modifier2) owner;
                Composer composer = (Composer) composerArg;
                // Kind 1 ignores changedArg and uses ChangedFlags.update(1).
                int changed = ChangedFlags.update(1);
                ConfirmationScreenKt.Messages(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
