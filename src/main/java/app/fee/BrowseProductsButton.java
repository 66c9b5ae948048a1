/*
 * Draws a cancel-style button tagged "browseProducts" whose click callback wraps the stored
 * onBrowse function. The callback is cached in the composer and is rebuilt only when onBrowse
 * changes or nothing is cached yet.
 */
package app.fee;

import app.compose.foundation.TestTagModifier;
import app.deferred.BannerSearchThunk;
import app.ui.cancellation.CancelScreensKt;

import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class BrowseProductsButton implements Function2 {
    public final Function1 onBrowse;

    public BrowseProductsButton(Function1 function1) {
        this.onBrowse = function1;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // The body is skipped when the composer reports no need to run; a flag whose low two bits
        // are 2 makes the second argument false.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 testTag = TestTagModifier.testTag(Modifier2.ModifierCompanion.empty, "browseProducts");
            boolean M = composer.changed(this.onBrowse);
            Object o = composer.rememberedValue();
            // Rebuilding only on a changed onBrowse or on the empty marker keeps the same callback
            // object across runs, so the button gets an identical instance when nothing changed.
            if (M || o == UiComposer.Defaults.empty) {
                o = new BannerSearchThunk(this.onBrowse, 2);
                composer.updateRememberedValue(o);
            }
            CancelScreensKt.CancelButton(0, composer, (Function0) o, testTag);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
