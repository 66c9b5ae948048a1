/*
 * Restart block that redraws the buttons preview with the stored modifier whenever its recompose
 * scope is invalidated.
 */
package app.showcase.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonsPreviewContent implements Function2 {

    public final Modifier modifier;

    public ButtonsPreviewContent(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        // The flags come from updateChangedFlags(1) rather than p2, so every restart passes the
        // same flags.
        ComponentPreviews.ButtonsPreview(modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
