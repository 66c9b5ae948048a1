/*
 * Function2 that calls renderProductTile again with the tile state, session, size holder and
 * content callback it captured.
 */
package app.product2;

import h0.Composer;
import h0.l1_2;

import v0.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda: runs renderProductTile again with the captured arguments and updated changed flags.
public final class ComposeBlockWrapper implements Function2 {
    /**
     * The constructor takes this third, after the session, and it is forwarded in that same third
     * position.
     */
    public final ProductCardSize modifierHolder;
    public final ProductTileState state;
    public final l_2 session;
    public final Function1 content;
    public final int flags;
    public final int changed;

    public ComposeBlockWrapper(ProductTileState state, l_2 session, ProductCardSize modifierHolder,
                        Function1 content, int flags, int changed) {
        this.state = state;
        this.session = session;
        this.modifierHolder = modifierHolder;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        ((Integer) i).intValue();
        // Sets the lowest bit before l1_2.a: flags 6 becomes 7, while 7 stays 7; the result is
        // passed right after the composer.
        int i2 = l1_2.a(this.flags | 1);
        // The second flag word, changed, is forwarded unmodified as the last argument.
        ProductTileKt.renderProductTile(this.state, this.session, this.modifierHolder, this.content,
                (Composer) composer, i2, this.changed);
        return Unit.INSTANCE;
    }
}
