/*
 * Composer callback that draws the back icon using the toolbar state's icon resource and tint,
 * with "back" as its description, or skips its group when the composer allows it.
 */
package app.ui2;

import app.compose.material.Icon;
import b1.PainterResources;
import h0.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.Modifier2;

public final class BackButtonInvoker implements Function2 {
    public final ToolbarState state;

    public BackButtonInvoker(ToolbarState t) {
            this.state = t;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) value;
        // The second argument is false only when the low two bits of changed equal 2, as for 2 or
        // 6; then the composer may skip.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Icon.drawIcon(PainterResources.painterResource(this.state.backIconRes, (Composer) composer, 0), "back", Modifier2.Companion.INSTANCE, this.state.backIconTint, (Composer) composer, 440, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
