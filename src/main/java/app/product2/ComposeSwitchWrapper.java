/*
 * Function2 that holds the arguments of one of two composable calls and replays that call when
 * invoked. The tile constructor sets kind 0 and stores a ProductTileState with a content callback.
 * The list constructor sets kind 1 and stores a List with an AvatarWrapper. invoke switches on
 * kind to cast payload and content back to the matching types.
 */
package app.product2;

import h0.Composer;
import h0.l1_2;

import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;

import v0.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; kind 0 re-runs HorizontalProductTile, kind 1 the Intercom event row.
public final class ComposeSwitchWrapper implements Function2 {
    /**
     * Decides how payload and content are cast; it is final, so a wrapper never changes kind after
     * construction.
     */
    public final int kind;
    public final Object payload;
    public final Object content;
    public final l_2 session;
    public final int flags;
    public final int changed;

    public ComposeSwitchWrapper(ProductTileState tile, l_2 session, Function1 content, int flags, int changed) {
        this.kind = 0;
        this.payload = tile;
        this.session = session;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposeSwitchWrapper(l_2 session, List list, AvatarWrapper content, int flags, int changed) {
        this.kind = 1;
        this.session = session;
        this.payload = list;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                ProductTileState tile = (ProductTileState) payload;
                Function1 content = (Function1) this.content;
                // Kind 0 sets the lowest bit of flags before l1_2.a, e.g. 2 becomes 3, and ignores
                // the second argument b.
                int f = l1_2.a(flags | 1);
                HorizontalProductTileKt.HorizontalProductTile(
                        tile, this.session, content,
                        (Composer) a, f, changed);
                return Unit.INSTANCE;
            default:
                List list = (List) payload;
                AvatarWrapper avatar = (AvatarWrapper) this.content;
                Composer composer = (Composer) a;
                // Kind 1 instead unboxes b and forwards it with flags and changed unaltered,
                // returning EventRowKt.c's result rather than Unit.
                int n = ((Integer) b).intValue();
                return EventRowKt.c(this.session, list, avatar, flags, changed, composer, n);
        }
    }
}
