/*
 * Composable content that renders one string resource as text, in the section-title style
 * recoloured with the app text colour through copy.
 */
package refinement;

import app.agecheck.AppColors;
import theme.TextStyles;

import material.TextKt;

import text.TextStyle2;

import runtime.Composer;

import res.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefinementToastContent implements Function2 {
    public RefinementToastContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the composer reports that the changed flags allow skipping, it jumps to the group
        // end and keeps the text drawn before.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            TextKt.Text(StringResources.stringResource(composer, 2131953237), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.sectionTitle, AppColors.textColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), composer, 0, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
