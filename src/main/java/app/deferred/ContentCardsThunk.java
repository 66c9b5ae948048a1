/*
 * Payload-free Function0 whose kind selects a supplier: 0 returns c7_2.v(), and any other value
 * returns ContentCardsFragment.u().
 */
package app.deferred;

import app.core.c7_2;

import com.braze.ui.contentcards.ContentCardsFragment;

import kotlin.jvm.functions.Function0;

public final class ContentCardsThunk implements Function0 {
    public final int kind;

    public ContentCardsThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return c7_2.v();
            // Every kind but 0 ends up here, so only 0 reaches c7_2.
            default:
                return ContentCardsFragment.u();
        }
    }
}
