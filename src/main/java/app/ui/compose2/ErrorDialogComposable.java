/*
 * Composable content that shows a title and a subtitle, both read from string resources.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.help.ui.SupportScreensKt;
import app.resources.StringResources;

public final class ErrorDialogComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Draws when inputs may have changed or the low force bit is set. changed 2 with bit 0
        // clear lets the composer skip to the group end instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SupportScreensKt.TitleWithSubtitle(StringResources.string(composer, 2131952388), StringResources.string(composer, 2131952385), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
