/*
 * Passes the result of E.x1_2.e(modifier, alpha) to E.A1_2.a with the composer, then hands visible
 * to composer.W.
 */
package app.ui.content;

public final class AlphaVisibilityHelper {
    public static void applyAlphaAndVisibility(v0.l_2.a_2 modifier,
                 float alpha, h0.v_2 composer, boolean visible) {
        E.A1_2.a(composer, E.x1_2.e(modifier, alpha));
        composer.W(visible);
    }
}
