/*
 * Shows the stored text in TextStyles.caption through w5_2.b when q accepts the change bits,
 * leaving every other option at zero, false or null.
 */
package app.map;

import app.agecheck.TextStyles;

import app.compose.material.w5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String text;

    public TextContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        h0.q_2 $composer = (h0.q_2) p0;
        int $changed = (Integer) p1;
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            // Unlike InfoRowContent, the color argument is 0L here, and the same default-style
            // arguments otherwise fill the call.
            w5_2.b(this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.caption, $composer, 0, 0, 65534);
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
