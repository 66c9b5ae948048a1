/*
 * Function2 that calls renderProductInfo again with the title, style, two booleans, size holder,
 * label and session captured at construction.
 */
package app.product2;

import app.cart.model.ImageDecorations;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs renderProductInfo again with the captured arguments and updated changed flags.
public final class ComposeTextWrapper implements Function2 {
    public final String title;
    public final ImageDecorations style;
    /**
     * enabled and visible are forwarded in this order as the third and fourth arguments; swapping
     * them at construction would still compile.
     */
    public final boolean enabled;
    public final boolean visible;
    public final ProductCardSize modifierHolder;
    public final String label;
    public final l_2 session;
    public final int changed;

    public ComposeTextWrapper(String title, ImageDecorations style, boolean enabled, boolean visible,
                       ProductCardSize modifierHolder, String label, l_2 session, int changed) {
        this.title = title;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.modifierHolder = modifierHolder;
        this.label = label;
        this.session = session;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object upstream, Object i) {
        ((Integer) i).intValue();
        // Only one flag word exists here: changed with its lowest bit set, e.g. 8 becomes 9, goes
        // through l1_2.a and is passed last; the incoming integer does not reach the call.
        int i2 = l1_2.a(this.changed | 1);
        ProductTileKt.renderProductInfo(this.title, this.style, this.enabled, this.visible,
                this.modifierHolder, this.label, this.session, (Composer) upstream, i2);
        return Unit.INSTANCE;
    }
}
